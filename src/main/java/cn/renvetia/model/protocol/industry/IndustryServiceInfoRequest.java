package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class IndustryServiceInfoRequest extends BaseListRequest {
    public static final String NAMESPACE = "IndustryServiceInfoRequest";

    private String eid;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }
}
