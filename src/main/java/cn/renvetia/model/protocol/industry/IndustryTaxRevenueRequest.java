package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class IndustryTaxRevenueRequest extends BaseListRequest {
    public static final String NAMESPACE = "IndustryTaxRevenueRequest";

    private String year;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
