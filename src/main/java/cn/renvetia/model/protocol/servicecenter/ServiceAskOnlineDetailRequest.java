package cn.renvetia.model.protocol.servicecenter;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class ServiceAskOnlineDetailRequest extends BaseListRequest {
    public static final String NAMESPACE = "ServiceAskOnlineDetailRequest";

    private String askKey;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setAskKey(String askKey) {
        this.askKey = askKey;
    }
}
