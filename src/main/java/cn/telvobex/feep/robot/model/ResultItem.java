package cn.telvobex.feep.robot.model;

import com.google.gson.annotations.SerializedName;

public class ResultItem {
    @SerializedName("city")
    public String cityName;
    public String date;
    public String wind;
    public String tempRange;
    public String weather;
    public String dayCode;
    public String nightCode;
}
