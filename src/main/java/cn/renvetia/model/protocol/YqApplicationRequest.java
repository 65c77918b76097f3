package cn.renvetia.model.protocol;

import cn.telvobex.feep.core.network.request.RequestContent;

public class YqApplicationRequest extends RequestContent {
    public static final String NAMESPACE = "YqApplicationRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
