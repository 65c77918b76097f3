package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

public class EnterpriseApplyUrlListRequest extends RequestContent {
    public static final String NAMESPACE = "EnterpriseApplyUrlListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
