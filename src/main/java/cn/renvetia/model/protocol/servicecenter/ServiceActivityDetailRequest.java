package cn.renvetia.model.protocol.servicecenter;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class ServiceActivityDetailRequest extends BaseListRequest {
    public static final String NAMESPACE = "ServiceActivityDetailRequest";

    private String actId;

    public ServiceActivityDetailRequest(String actId) {
        this.actId = actId;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
