package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.RequestContent;

public class AssetHomeRequest extends RequestContent {
    public static final String NAMESPACE = "AssetHomeRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
