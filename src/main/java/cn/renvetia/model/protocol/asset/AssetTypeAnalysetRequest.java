package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.RequestContent;

public class AssetTypeAnalysetRequest extends RequestContent {
    public static final String NAMESPACE = "AssetTypeAnalysetRequest";

    private String yearstr;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setYearstr(String yearstr) {
        this.yearstr = yearstr;
    }
}
