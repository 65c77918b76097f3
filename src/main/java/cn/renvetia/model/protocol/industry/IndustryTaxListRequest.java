package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class IndustryTaxListRequest extends BaseListRequest {
    public static final String NAMESPACE = "IndustryTaxListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
