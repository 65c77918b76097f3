package cn.renvetia.model.protocol.industry;

import cn.telvobex.feep.core.network.request.RequestContent;

public class IndustryDistributeRequest extends RequestContent {
    public static final String NAMESPACE = "IndustryDistributeRequest";

    private String year;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
