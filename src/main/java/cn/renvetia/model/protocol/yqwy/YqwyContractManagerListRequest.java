package cn.renvetia.model.protocol.yqwy;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class YqwyContractManagerListRequest extends BaseListRequest {
    public static final String NAMESPACE = "YqwyContractManagerListRequest";

    private String building;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setBuilding(String building) {
        this.building = building;
    }
}
