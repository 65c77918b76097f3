package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.RequestContent;

public class PropertyRepairDetailRequest extends RequestContent {
    public static final String NAMESPACE = "PropertyRepairDetailRequest";

    private String id;

    public PropertyRepairDetailRequest(String id) {
        this.id = id;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
