package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.RequestContent;

public class AssetDetailCardRequest extends RequestContent {
    public static final String NAMESPACE = "AssetDetailCardRequest";

    private String masterKey;

    public AssetDetailCardRequest(String masterKey) {
        this.masterKey = masterKey;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
