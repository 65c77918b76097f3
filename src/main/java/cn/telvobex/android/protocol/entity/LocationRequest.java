package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

public class LocationRequest extends RequestContent {
    public static final String NAMESPACE = "LocationRequest";

    private String address;
    private String sendType;
    private String latitude;
    private String longitude;
    private String guid;
    private String pdesc;
    private String name;
    private String accessToken;
    private String userId;
    private boolean forced;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setPdesc(String pdesc) {
        this.pdesc = pdesc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }
}
