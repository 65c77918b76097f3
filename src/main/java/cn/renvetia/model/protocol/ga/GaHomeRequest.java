package cn.renvetia.model.protocol.ga;

import cn.telvobex.feep.core.network.request.RequestContent;

public class GaHomeRequest extends RequestContent {
    public static final String NAMESPACE = "GaHomeRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
