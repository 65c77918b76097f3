package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.RequestContent;

public class ServiceAskAddReplyRequest extends RequestContent {
    public static final String NAMESPACE = "ServiceAskAddReplyRequest";

    private String content;
    private String replyType;
    private String askId;

    public ServiceAskAddReplyRequest(String replyType, String askId) {
        this.replyType = replyType;
        this.askId = askId;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
