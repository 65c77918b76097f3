package cn.renvetia.model.protocol.servicecenter;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class ServiceTutorListRequest extends BaseListRequest {
    public static final String NAMESPACE = "ServiceTutorListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
