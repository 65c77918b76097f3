package cn.renvetia.model.protocol.industry;

import cn.telvobex.feep.core.network.request.RequestContent;

public class IndustryCheckInRequest extends RequestContent {
    public static final String NAMESPACE = "IndustryCheckInRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
