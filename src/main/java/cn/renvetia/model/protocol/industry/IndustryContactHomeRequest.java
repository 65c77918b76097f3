package cn.renvetia.model.protocol.industry;

import cn.telvobex.feep.core.network.request.RequestContent;

public class IndustryContactHomeRequest extends RequestContent {
    public static final String NAMESPACE = "IndustryContactHomeRequest";

    private String eid;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }
}
