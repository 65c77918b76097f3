package cn.renvetia.model.protocol.hatch;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class HatchCaseRequest extends BaseListRequest {
    public static final String NAMESPACE = "HatchCaseRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
