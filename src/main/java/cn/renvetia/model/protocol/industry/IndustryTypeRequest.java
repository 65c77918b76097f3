package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class IndustryTypeRequest extends BaseListRequest {
    public static final String NAMESPACE = "IndustryTypeRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
