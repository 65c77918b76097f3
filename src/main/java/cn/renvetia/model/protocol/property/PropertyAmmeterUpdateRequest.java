package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.RequestContent;

public class PropertyAmmeterUpdateRequest extends RequestContent {
    public static final String NAMESPACE = "PropertyAmmeterUpdateRequest";

    private String ZWMR04;
    private String ZWMR00;
    private String ZWMR08;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setZWMR04(String ZWMR04) {
        this.ZWMR04 = ZWMR04;
    }

    public void setZWMR00(String ZWMR00) {
        this.ZWMR00 = ZWMR00;
    }

    public void setZWMR08(String ZWMR08) {
        this.ZWMR08 = ZWMR08;
    }
}
