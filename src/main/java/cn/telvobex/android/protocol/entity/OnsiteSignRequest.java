package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

public class OnsiteSignRequest extends RequestContent {
    public static final String NAMESPACE = "OnsiteSignRequest";

    private String name;
    private String GUID;
    private String latitude;
    private String longitude;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }
}
