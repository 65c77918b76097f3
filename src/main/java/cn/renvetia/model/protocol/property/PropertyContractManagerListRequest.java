package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class PropertyContractManagerListRequest extends BaseListRequest {
    public static final String NAMESPACE = "PropertyContractManagerListRequest";

    private String building;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setBuilding(String building) {
        this.building = building;
    }
}
