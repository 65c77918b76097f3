package cn.renvetia.model.protocol.fd;

import cn.telvobex.feep.core.network.request.RequestContent;

public class FdzhulinInfoRequest extends RequestContent {
    public static final String NAMESPACE = "FdzhulinInfoRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
