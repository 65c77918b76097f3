package cn.renvetia.model.protocol.watchdog;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class WatchDogOpenRecordRequest extends BaseListRequest {
    public static final String NAMESPACE = "WatchDogOpenRecordRequest";

    private String serialNo;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
