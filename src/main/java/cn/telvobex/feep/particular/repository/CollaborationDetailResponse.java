package cn.telvobex.feep.particular.repository;

import cn.telvobex.android.protocol.model.AttachmentBean;
import cn.telvobex.android.protocol.model.Reply;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class CollaborationDetailResponse extends ResponseContent {
    private String id;
    private String title;
    private String sendUser;
    private String sendUserID;
    private String sendTime;
    private String content;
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

    public String getSendTime() {
        return sendTime;
    }

    public String getContent() {
        return content;
    }

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    public List<Reply> getReplies() {
        return replies;
    }
}
