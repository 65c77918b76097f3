package cn.renvetia.model.protocol.ga;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class GaIntentionListRequest extends BaseListRequest {
    public static final String NAMESPACE = "GaIntentionListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
