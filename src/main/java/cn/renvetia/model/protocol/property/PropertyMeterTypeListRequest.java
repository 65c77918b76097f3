package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.RequestContent;

public class PropertyMeterTypeListRequest extends RequestContent {
    public static final String NAMESPACE = "PropertyMeterTypeListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
