package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class IndustryProjectApplyHomeRequest extends BaseListRequest {
    public static final String NAMESPACE = "IndustryProjectApplyHomeRequest";

    private String eid;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }
}
