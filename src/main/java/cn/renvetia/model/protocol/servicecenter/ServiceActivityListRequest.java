package cn.renvetia.model.protocol.servicecenter;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class ServiceActivityListRequest extends BaseListRequest {
    public static final String NAMESPACE = "ServiceActivityListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
