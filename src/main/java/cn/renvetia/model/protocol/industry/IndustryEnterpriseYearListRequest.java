package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class IndustryEnterpriseYearListRequest extends BaseListRequest {
    public static final String NAMESPACE = "IndustryEnterpriseYearListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
