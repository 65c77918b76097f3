package cn.renvetia.model.protocol.yqwy;

import cn.telvobex.feep.core.network.request.RequestContent;

public class YqwyMeterTypeListRequest extends RequestContent {
    public static final String NAMESPACE = "YqwyMeterTypeListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
