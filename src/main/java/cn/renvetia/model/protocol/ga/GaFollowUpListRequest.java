package cn.renvetia.model.protocol.ga;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class GaFollowUpListRequest extends BaseListRequest {
    public static final String NAMESPACE = "GaFollowUpListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
