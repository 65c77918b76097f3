package cn.renvetia.model.protocol.ga;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class GaContractChangeListRequest extends BaseListRequest {
    public static final String NAMESPACE = "GaContractChangeListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
