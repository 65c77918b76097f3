package cn.renvetia.model.protocol.industry;

import cn.telvobex.feep.core.network.request.RequestContent;

public class IndustryOutputRequest extends RequestContent {
    public static final String NAMESPACE = "IndustryOutputRequest";

    private String year;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
