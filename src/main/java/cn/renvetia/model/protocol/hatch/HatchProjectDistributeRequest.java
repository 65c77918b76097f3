package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.RequestContent;

public class HatchProjectDistributeRequest extends RequestContent {
    public static final String NAMESPACE = "HatchProjectDistributeRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
