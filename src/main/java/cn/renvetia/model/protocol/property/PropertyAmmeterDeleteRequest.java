package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.RequestContent;

public class PropertyAmmeterDeleteRequest extends RequestContent {
    public static final String NAMESPACE = "PropertyAmmeterDeleteRequest";

    private String ZWMR00;
    private String ZWMR08;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setZWMR00(String ZWMR00) {
        this.ZWMR00 = ZWMR00;
    }

    public void setZWMR08(String ZWMR08) {
        this.ZWMR08 = ZWMR08;
    }
}
