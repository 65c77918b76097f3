package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.RequestContent;

public class AssetDetailHeadRequest extends RequestContent {
    public static final String NAMESPACE = "AssetDetailHeadRequest";

    private String assetId;

    public AssetDetailHeadRequest(String assetId) {
        this.assetId = assetId;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
