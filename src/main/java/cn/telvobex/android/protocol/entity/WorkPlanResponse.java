package cn.telvobex.android.protocol.entity;

import cn.telvobex.android.protocol.model.AttachmentBean;
import cn.telvobex.android.protocol.model.Reply;
import cn.telvobex.android.protocol.model.User;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class WorkPlanResponse extends ResponseContent {
    private String id;
    private String title;
    private String sendUser;
    private String sendUserID;
    private String startTime;
    private String endTime;
    private String content;
    private List<User> receiveUsers;
    private List<User> CCUsers;
    private List<User> noticeUsers;
    private List<AttachmentBean> attachments;
    private List<Reply> replies;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSendUser() {
        return sendUser;
    }

    public String getSendUserID() {
        return sendUserID;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getContent() {
        return content;
    }

    public List<User> getReceiveUsers() {
        return receiveUsers;
    }

    public List<User> getCCUsers() {
        return CCUsers;
    }

    public List<User> getNoticeUsers() {
        return noticeUsers;
    }

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    public List<Reply> getReplies() {
        return replies;
    }
}
