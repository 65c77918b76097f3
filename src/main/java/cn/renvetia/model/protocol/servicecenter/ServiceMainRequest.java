package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.RequestContent;

public class ServiceMainRequest extends RequestContent {
    public static final String NAMESPACE = "ServiceMainRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
