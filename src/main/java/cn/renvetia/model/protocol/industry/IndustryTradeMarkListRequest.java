package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class IndustryTradeMarkListRequest extends BaseListRequest {
    public static final String NAMESPACE = "IndustryTradeMarkListRequest";

    private String qid;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }
}
