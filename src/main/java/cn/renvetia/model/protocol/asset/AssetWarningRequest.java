package cn.renvetia.model.protocol.asset;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class AssetWarningRequest extends BaseListRequest {
    public static final String NAMESPACE = "AssetWarningRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
