package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.RequestContent;

public class PropertyMeterBoxSaveDataRequest extends RequestContent {
    public static final String NAMESPACE = "PropertyMeterBoxSaveDataRequest";

    private String ZWMR04;
    private String ZWMR01;
    private String ZWMR02;
    private String ZWMR03;
    private String ZWMR08;
    private String ZWMR09;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setZWMR04(String ZWMR04) {
        this.ZWMR04 = ZWMR04;
    }

    public void setZWMR01(String ZWMR01) {
        this.ZWMR01 = ZWMR01;
    }

    public void setZWMR02(String ZWMR02) {
        this.ZWMR02 = ZWMR02;
    }

    public void setZWMR03(String ZWMR03) {
        this.ZWMR03 = ZWMR03;
    }

    public void setZWMR08(String ZWMR08) {
        this.ZWMR08 = ZWMR08;
    }

    public void setZWMR09(String ZWMR09) {
        this.ZWMR09 = ZWMR09;
    }
}
