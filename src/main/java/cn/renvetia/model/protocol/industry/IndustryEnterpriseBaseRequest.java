package cn.renvetia.model.protocol.industry;

import cn.telvobex.feep.core.network.request.RequestContent;

public class IndustryEnterpriseBaseRequest extends RequestContent {
    public static final String NAMESPACE = "IndustryEnterpriseBaseRequest";

    private String eid;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }
}
