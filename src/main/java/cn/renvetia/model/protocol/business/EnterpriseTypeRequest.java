package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

public class EnterpriseTypeRequest extends RequestContent {
    public static final String NAMESPACE = "EnterpriseTypeRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
