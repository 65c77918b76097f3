package cn.renvetia.model.protocol.hatch;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class HatchSettledRequest extends BaseListRequest {
    public static final String NAMESPACE = "HatchSettledRequest";

    private String datestr;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setDatestr(String datestr) {
        this.datestr = datestr;
    }
}
