package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.RequestContent;

public class HatchMainRequest extends RequestContent {
    public static final String NAMESPACE = "HatchMainRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
