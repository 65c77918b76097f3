package cn.renvetia.model.protocol.servicecenter;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class ServiceLatestAskListRequest extends BaseListRequest {
    public static final String NAMESPACE = "ServiceLatestAskListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
