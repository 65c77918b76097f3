package cn.renvetia.model.protocol.industry;

import cn.telvobex.feep.core.network.request.RequestContent;

public class IndustryEnterpriseYearChartRequest extends RequestContent {
    public static final String NAMESPACE = "IndustryEnterpriseYearChartRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
