package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class PropertyRecentlyReletListRequest extends BaseListRequest {
    public static final String NAMESPACE = "PropertyRecentlyReletListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
