package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class IndustryPatentListRequest extends BaseListRequest {
    public static final String NAMESPACE = "IndustryPatentListRequest";

    private String qid;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }
}
