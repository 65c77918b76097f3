package cn.telvobex.feep.location.bean;

public class LocationLists {
    private String latitude;
    private String longitude;
    private String address;
    private String time;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }
}
