package cn.renvetia.model.protocol.hatch;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class HatchPhaseRequest extends BaseListRequest {
    public static final String NAMESPACE = "HatchPhaseRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
