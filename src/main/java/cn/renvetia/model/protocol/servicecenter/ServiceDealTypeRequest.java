package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.RequestContent;

public class ServiceDealTypeRequest extends RequestContent {
    public static final String NAMESPACE = "ServiceDealTypeRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
