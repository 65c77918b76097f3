package cn.renvetia.model.protocol.asset;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class AssetInfoListRequest extends BaseListRequest {
    public static final String NAMESPACE = "AssetInfoListRequest";

    private String isfixed;
    private String assettype;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setIsfixed(String isfixed) {
        this.isfixed = isfixed;
    }

    public void setAssettype(String assettype) {
        this.assettype = assettype;
    }
}
