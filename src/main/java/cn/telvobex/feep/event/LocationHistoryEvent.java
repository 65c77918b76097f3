package cn.telvobex.feep.event;

public class LocationHistoryEvent {
    public boolean flag;
    public String name;
    public String location;
    public String time;
    public String whatDay;
    public String date;
    public String title;
    public String content;
    public String signTime;
    public String status;
    public String remark;
}
