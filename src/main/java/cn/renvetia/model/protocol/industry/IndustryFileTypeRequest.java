package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class IndustryFileTypeRequest extends BaseListRequest {
    public static final String NAMESPACE = "IndustryFileTypeRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
