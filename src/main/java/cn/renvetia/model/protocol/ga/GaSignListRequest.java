package cn.renvetia.model.protocol.ga;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class GaSignListRequest extends BaseListRequest {
    public static final String NAMESPACE = "GaSignListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
