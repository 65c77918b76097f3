package cn.renvetia.model.protocol.parttimer;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class ParttimeCompanyListRequest extends BaseListRequest {
    public static final String NAMESPACE = "ParttimeCompanyListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
