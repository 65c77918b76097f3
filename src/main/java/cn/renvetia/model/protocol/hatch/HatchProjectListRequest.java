package cn.renvetia.model.protocol.hatch;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class HatchProjectListRequest extends BaseListRequest {
    public static final String NAMESPACE = "HatchProjectListRequest";

    private String stateType;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setStateType(String stateType) {
        this.stateType = stateType;
    }
}
