package cn.telvobex.feep.location.bean;

public class SignInfo {
    public boolean enabled;
    public String workingType;
    public String latitude;
    public String longitude;
    public String title;
    public String address;
    public String poiId;
    public String whatDay;
    public String date;
    public String signTime;
    public String sendType;
    public int signType;
    public int signWhere;
    public int photoErrorType;
    public boolean isLocationRequest;
    public boolean fromRobot;
}
