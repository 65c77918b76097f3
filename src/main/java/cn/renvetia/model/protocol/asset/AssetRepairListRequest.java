package cn.renvetia.model.protocol.asset;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class AssetRepairListRequest extends BaseListRequest {
    public static final String NAMESPACE = "AssetRepairListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
