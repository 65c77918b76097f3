package cn.renvetia.model.protocol.hatch;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class HatchFileTypeListRequest extends BaseListRequest {
    public static final String NAMESPACE = "HatchFileTypeListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
