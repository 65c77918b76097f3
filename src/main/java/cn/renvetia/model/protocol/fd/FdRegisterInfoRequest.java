package cn.renvetia.model.protocol.fd;

import cn.telvobex.feep.core.network.request.RequestContent;

public class FdRegisterInfoRequest extends RequestContent {
    public static final String NAMESPACE = "FdRegisterInfoRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
