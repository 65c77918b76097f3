package cn.renvetia.model.protocol.ga;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class GaHomeListRequest extends BaseListRequest {
    public static final String NAMESPACE = "GaHomeListRequest";

    private String view_type;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setView_type(String view_type) {
        this.view_type = view_type;
    }
}
