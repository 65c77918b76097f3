package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.network.request.RequestContent;

public class LocationLocusRequest extends RequestContent {
    public static final String NAMESPACE = "LocationLocusRequest";

    private String requestType;
    private String date;
    private String userId;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setRequestType(FEEnum.LocationType requestType) {
        this.requestType = String.valueOf(requestType.getValue());
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
