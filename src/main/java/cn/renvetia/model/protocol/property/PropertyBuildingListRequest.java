package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.RequestContent;

public class PropertyBuildingListRequest extends RequestContent {
    public static final String NAMESPACE = "PropertyBuildingListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
