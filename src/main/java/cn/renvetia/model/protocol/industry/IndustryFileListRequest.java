package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class IndustryFileListRequest extends BaseListRequest {
    public static final String NAMESPACE = "IndustryFileListRequest";

    private String eid;
    private String type;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
