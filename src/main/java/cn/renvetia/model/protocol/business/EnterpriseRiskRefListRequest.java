package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

public class EnterpriseRiskRefListRequest extends RequestContent {
    public static final String NAMESPACE = "EnterpriseRiskRefListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
