package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.RequestContent;

public class ServiceActivityAddReplyRequest extends RequestContent {
    public static final String NAMESPACE = "ServiceActivityAddReplyRequest";

    private String content;
    private String masterKey;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMasterKey(String masterKey) {
        this.masterKey = masterKey;
    }
}
