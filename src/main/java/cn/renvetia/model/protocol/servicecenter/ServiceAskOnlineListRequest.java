package cn.renvetia.model.protocol.servicecenter;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class ServiceAskOnlineListRequest extends BaseListRequest {
    public static final String NAMESPACE = "ServiceAskOnlineListRequest";

    private String searchKey;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
