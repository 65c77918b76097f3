package cn.renvetia.model.protocol.servicecenter;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class ServiceTutorAskListRequest extends BaseListRequest {
    public static final String NAMESPACE = "ServiceTutorAskListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
