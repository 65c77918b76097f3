package cn.renvetia.model.protocol.cockpit;

import cn.telvobex.feep.core.network.request.RequestContent;

public class CockpitMainHeadDatasRequest extends RequestContent {
    public static final String NAMESPACE = "CockpitMainHeadDatasRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
