package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.RequestContent;

public class ServiceActivityDescAddRequest extends RequestContent {
    public static final String NAMESPACE = "ServiceActivityDescAddRequest";

    private String masterKey;
    private String content;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setMasterKey(String masterKey) {
        this.masterKey = masterKey;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
