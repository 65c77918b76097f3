package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

public class EnterpriseTrackMethodListRequest extends RequestContent {
    public static final String NAMESPACE = "EnterpriseTrackMethodListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
