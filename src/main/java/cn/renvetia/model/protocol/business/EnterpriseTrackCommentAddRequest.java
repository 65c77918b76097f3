package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

public class EnterpriseTrackCommentAddRequest extends RequestContent {
    public static final String NAMESPACE = "EnterpriseTrackCommentAddRequest";

    private String requestType;
    private String content;
    private String commentId;
    private String trackId;

    public EnterpriseTrackCommentAddRequest(String trackId) {
        this.trackId = trackId;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
