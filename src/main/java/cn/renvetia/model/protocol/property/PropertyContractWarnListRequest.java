package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class PropertyContractWarnListRequest extends BaseListRequest {
    public static final String NAMESPACE = "PropertyContractWarnListRequest";

    private String building;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setBuilding(String building) {
        this.building = building;
    }
}
