package cn.telvobex.android.protocol.entity.schedule;

public class AgendaResponseItem {
    public String id;
    public String meetingId;
    public String eventSource;
    public String eventSourceId;
}
