package cn.renvetia.model.protocol.parttimer;

import cn.telvobex.feep.core.network.request.RequestContent;

public class ParttimeOperationRequest extends RequestContent {
    public static final String NAMESPACE = "ParttimeOperationRequest";

    private String unitName;
    private String changeUnitcode;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setChangeUnitcode(String changeUnitcode) {
        this.changeUnitcode = changeUnitcode;
    }
}
