package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.RequestContent;

public class HatchGrowthRequest extends RequestContent {
    public static final String NAMESPACE = "HatchGrowthRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
