package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.RequestContent;

public class ServiceQualityRequest extends RequestContent {
    public static final String NAMESPACE = "ServiceQualityRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
