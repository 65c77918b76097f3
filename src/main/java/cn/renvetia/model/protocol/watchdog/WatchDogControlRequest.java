package cn.renvetia.model.protocol.watchdog;

import cn.telvobex.feep.core.network.request.RequestContent;

public class WatchDogControlRequest extends RequestContent {
    public static final String NAMESPACE = "WatchDogControlRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
