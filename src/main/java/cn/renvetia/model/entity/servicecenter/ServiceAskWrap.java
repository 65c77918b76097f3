package cn.renvetia.model.entity.servicecenter;

import cn.renvetia.model.protocol.servicecenter.ServiceAskOnlineDetailResponse.DetailBean.ReplyListBean;

public class ServiceAskWrap {
    private int type;
    private String masterKey;
    private String title;
    private String content;
    private String userName;
    private String creatTime;
    private String isReply;
    private String haveDatas;
    private ReplyListBean replyBean;

    public ServiceAskWrap() {
    }

    public ServiceAskWrap(ReplyListBean replyBean) {
        this.replyBean = replyBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMasterKey(String masterKey) {
        this.masterKey = masterKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getIsReply() {
        return isReply;
    }

    public void setIsReply(String isReply) {
        this.isReply = isReply;
    }

    public void setHaveDatas(String haveDatas) {
        this.haveDatas = haveDatas;
    }

    public ReplyListBean getReplyBean() {
        return replyBean;
    }
}
