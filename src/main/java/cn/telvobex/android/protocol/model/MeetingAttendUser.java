package cn.telvobex.android.protocol.model;

public class MeetingAttendUser {
    private String meetingAttendUserID;

    public String getMeetingAttendUserID() {
        return meetingAttendUserID;
    }
}
