package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.RequestContent;

public class AssetCheckHeadRequest extends RequestContent {
    public static final String NAMESPACE = "AssetCheckHeadRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
