package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

public class MeetingReplyRequest extends RequestContent {
    public static final String NAMESPACE = "MeetingReplyRequest";

    private String id;
    private String meetingId;
    private String meetingStatus;
    private String meetingContent;
    private String meetingAnnex;
    private String requestType;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setMeetingStatus(String meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    public void setMeetingContent(String meetingContent) {
        this.meetingContent = meetingContent;
    }

    public void setMeetingAnnex(String meetingAnnex) {
        this.meetingAnnex = meetingAnnex;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
