package cn.telvobex.android.protocol.entity.schedule;

public class AgendaResponseItem {
    public String id;
    public String meetingId;
    public String eventSource;
    public String eventSourceId;
    public String title;
    public String startTime;
    public String endTime;
}
