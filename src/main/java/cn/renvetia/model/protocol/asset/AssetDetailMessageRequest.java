package cn.renvetia.model.protocol.asset;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class AssetDetailMessageRequest extends BaseListRequest {
    public static final String NAMESPACE = "AssetDetailMessageRequest";

    private String masterkey;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setMasterkey(String masterkey) {
        this.masterkey = masterkey;
    }
}
