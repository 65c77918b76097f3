package cn.renvetia.model.protocol.fd;

import cn.telvobex.feep.core.network.request.RequestContent;

public class FdCompanyRequest extends RequestContent {
    public static final String NAMESPACE = "FdCompanyRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
