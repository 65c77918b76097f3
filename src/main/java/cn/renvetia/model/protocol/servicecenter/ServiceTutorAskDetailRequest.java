package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.RequestContent;

public class ServiceTutorAskDetailRequest extends RequestContent {
    public static final String NAMESPACE = "ServiceTutorAskDetailRequest";

    private String askId;

    public ServiceTutorAskDetailRequest(String askId) {
        this.askId = askId;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
