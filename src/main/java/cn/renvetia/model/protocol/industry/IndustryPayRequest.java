package cn.renvetia.model.protocol.industry;

import cn.telvobex.feep.core.network.request.RequestContent;

public class IndustryPayRequest extends RequestContent {
    public static final String NAMESPACE = "IndustryPayRequest";

    private String type;
    private String date;
    private String eid;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }
}
