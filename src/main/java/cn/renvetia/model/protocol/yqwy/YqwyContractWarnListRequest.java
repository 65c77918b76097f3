package cn.renvetia.model.protocol.yqwy;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class YqwyContractWarnListRequest extends BaseListRequest {
    public static final String NAMESPACE = "YqwyContractWarnListRequest";

    private String building;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setBuilding(String building) {
        this.building = building;
    }
}
