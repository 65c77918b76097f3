package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.RequestContent;

public class AssetRepairChartRequest extends RequestContent {
    public static final String NAMESPACE = "AssetRepairChartRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
