package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class PropertyRentLeftRequest extends BaseListRequest {
    public static final String NAMESPACE = "PropertyRentLeftRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
