package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.RequestContent;

public class HatchProjectTypeRequest extends RequestContent {
    public static final String NAMESPACE = "HatchProjectTypeRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
