package cn.telvobex.android.protocol.model;

import java.util.List;

public class Reply {
    private String id;
    private String sendUser;
    private String sendUserID;
    private String sendTime;
    private String content;
    private String tips;
    private List<AttachmentBean> attachments;
    private List<AttachmentBean> writtenContentHref;
    private List<Reply> subReplies;

    public String getId() {
        return id;
    }

    public String getSendUser() {
        return sendUser;
    }

    public String getSendUserID() {
        return sendUserID;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getContent() {
        return content;
    }

    public String getTips() {
        return tips;
    }

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    public List<AttachmentBean> getWrittenContentHref() {
        return writtenContentHref;
    }

    public List<Reply> getSubReplies() {
        return subReplies;
    }
}
