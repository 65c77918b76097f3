package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class PropertyMeterBoxDateRequest extends BaseListRequest {
    public static final String NAMESPACE = "PropertyMeterBoxDateRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
