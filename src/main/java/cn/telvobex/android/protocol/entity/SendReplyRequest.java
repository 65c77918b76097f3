package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.network.request.RequestContent;

public class SendReplyRequest extends RequestContent {
    public static final String NAMESPACE = "SendReplyRequest";

    private String id;
    private String content;
    private String attachmentGUID;
    private String replyID;
    private String replyType;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAttachmentGUID(String attachmentGUID) {
        this.attachmentGUID = attachmentGUID;
    }

    public void setReplyID(String replyID) {
        this.replyID = replyID;
    }

    public void setReplyType(FEEnum.ReplyType replyType) {
        this.replyType = String.valueOf(replyType.getValue());
    }
}
