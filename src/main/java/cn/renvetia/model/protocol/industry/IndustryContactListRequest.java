package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class IndustryContactListRequest extends BaseListRequest {
    public static final String NAMESPACE = "IndustryContactListRequest";

    private String eid;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }
}
