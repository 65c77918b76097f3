package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class PropertyRentRightRequest extends BaseListRequest {
    public static final String NAMESPACE = "PropertyRentRightRequest";

    private String areaid;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }
}
