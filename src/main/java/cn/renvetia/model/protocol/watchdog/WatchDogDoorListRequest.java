package cn.renvetia.model.protocol.watchdog;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class WatchDogDoorListRequest extends BaseListRequest {
    public static final String NAMESPACE = "WatchDogDoorListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
