package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.RequestContent;

public class PropertyRepairTypeRequest extends RequestContent {
    public static final String NAMESPACE = "PropertyRepairTypeRequest";

    private String istotal;

    public PropertyRepairTypeRequest(String istotal) {
        this.istotal = istotal;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
