package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.RequestContent;

public class PropertyMainRequest extends RequestContent {
    public static final String NAMESPACE = "PropertyMainRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
