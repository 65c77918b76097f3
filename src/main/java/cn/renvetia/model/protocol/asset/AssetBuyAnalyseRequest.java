package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.RequestContent;

public class AssetBuyAnalyseRequest extends RequestContent {
    public static final String NAMESPACE = "AssetBuyAnalyseRequest";

    private String datestr;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setDatestr(String datestr) {
        this.datestr = datestr;
    }
}
