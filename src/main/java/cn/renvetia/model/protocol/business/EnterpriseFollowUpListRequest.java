package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class EnterpriseFollowUpListRequest extends BaseListRequest {
    public static final String NAMESPACE = "EnterpriseFollowUpListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
