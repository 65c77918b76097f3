package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.RequestContent;

public class HatchCostRequest extends RequestContent {
    public static final String NAMESPACE = "HatchCostRequest";

    private String type;
    private String dateMonth;
    private String masterKey;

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

    public void setDateMonth(String dateMonth) {
        this.dateMonth = dateMonth;
    }

    public void setMasterKey(String masterKey) {
        this.masterKey = masterKey;
    }
}
