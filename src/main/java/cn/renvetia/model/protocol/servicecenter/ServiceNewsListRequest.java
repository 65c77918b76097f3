package cn.renvetia.model.protocol.servicecenter;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class ServiceNewsListRequest extends BaseListRequest {
    public static final String NAMESPACE = "ServiceNewsListRequest";

    private String type;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setType(String type) {
        this.type = type;
    }
}
