package cn.telvobex.android.protocol.entity.schedule;

public class AgendaDetailData {
    public String id;
    public String title;
    public String content;
    public String sendUserId;
    public String startTime;
    public String endTime;
    public String promptTime;
    public String repeatTime;
    public String shareOther;
}
