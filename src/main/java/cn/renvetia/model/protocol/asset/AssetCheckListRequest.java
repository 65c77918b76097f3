package cn.renvetia.model.protocol.asset;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class AssetCheckListRequest extends BaseListRequest {
    public static final String NAMESPACE = "AssetCheckListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
