package cn.renvetia.model.protocol.industry;

import cn.telvobex.feep.core.network.request.RequestContent;

public class IndustryMainRequest extends RequestContent {
    public static final String NAMESPACE = "IndustryMainRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
