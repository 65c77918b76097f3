package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.RequestContent;

public class PropertyMeterBoxOldDataRequest extends RequestContent {
    public static final String NAMESPACE = "PropertyMeterBoxOldDataRequest";

    private String id;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setId(String id) {
        this.id = id;
    }
}
