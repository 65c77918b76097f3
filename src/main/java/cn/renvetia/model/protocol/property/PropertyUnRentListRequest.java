package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class PropertyUnRentListRequest extends BaseListRequest {
    public static final String NAMESPACE = "PropertyUnRentListRequest";

    private String building;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setBuilding(String building) {
        this.building = building;
    }
}
