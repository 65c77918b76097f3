package cn.renvetia.model.protocol.servicecenter;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class ServiceActivityPersonRequest extends BaseListRequest {
    public static final String NAMESPACE = "ServiceActivityPersonRequest";

    private String activityKey;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setActivityKey(String activityKey) {
        this.activityKey = activityKey;
    }
}
