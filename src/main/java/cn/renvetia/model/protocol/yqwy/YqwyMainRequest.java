package cn.renvetia.model.protocol.yqwy;

import cn.telvobex.feep.core.network.request.RequestContent;

public class YqwyMainRequest extends RequestContent {
    public static final String NAMESPACE = "YqwyMainRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
