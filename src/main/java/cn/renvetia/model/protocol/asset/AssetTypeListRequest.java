package cn.renvetia.model.protocol.asset;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class AssetTypeListRequest extends BaseListRequest {
    public static final String NAMESPACE = "AssetTypeListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
