package cn.renvetia.model.entity.servicecenter;

import cn.renvetia.model.protocol.servicecenter.ServiceActivityDetailResponse.DetailBean.ActivityAppendBean;
import cn.renvetia.model.protocol.servicecenter.ServiceActivityDetailResponse.DetailBean.ApplyUserBean;
import cn.renvetia.model.protocol.servicecenter.ServiceActivityDetailResponse.DetailBean.CommentBean;
import cn.renvetia.model.protocol.servicecenter.ServiceActivityDetailResponse.DetailBean.ReplyBean;

import java.util.List;

public class ServiceActivityWrap {
    private int type;
    private List<ActivityAppendBean> activityAppend;
    private List<ApplyUserBean> applyUser;
    private CommentBean commentBean;
    private ReplyBean replyBean;

    public ServiceActivityWrap(List<ActivityAppendBean> activityAppend, int type) {
        this.activityAppend = activityAppend;
        this.type = type;
    }

    public ServiceActivityWrap(int type, List<ApplyUserBean> applyUser) {
        this.type = type;
        this.applyUser = applyUser;
    }

    public ServiceActivityWrap(int type, CommentBean commentBean) {
        this.type = type;
        this.commentBean = commentBean;
    }

    public ServiceActivityWrap(int type, ReplyBean replyBean) {
        this.type = type;
        this.replyBean = replyBean;
    }

    public int getType() {
        return type;
    }

    public List<ActivityAppendBean> getActivityAppend() {
        return activityAppend;
    }

    public List<ApplyUserBean> getApplyUser() {
        return applyUser;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public ReplyBean getReplyBean() {
        return replyBean;
    }
}
