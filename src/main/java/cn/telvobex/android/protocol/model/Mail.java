package cn.telvobex.android.protocol.model;

public class Mail {
    public String mailId;
    public String title;
    public String summary;
    public String sendMan;
    public String sendUserId;
    public String status;
    private String date;
    private String time;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
