package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.RequestContent;

public class AssetDistributeRequest extends RequestContent {
    public static final String NAMESPACE = "AssetDistributeRequest";

    private String yearstr;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setYearstr(String yearstr) {
        this.yearstr = yearstr;
    }
}
