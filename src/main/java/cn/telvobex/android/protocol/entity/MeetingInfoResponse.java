package cn.telvobex.android.protocol.entity;

import cn.telvobex.android.protocol.model.AttachmentBean;
import cn.telvobex.android.protocol.model.MeetingAttendUser;
import cn.telvobex.android.protocol.model.Reply;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class MeetingInfoResponse extends ResponseContent {
    private String id;
    private String meeting_join_id;
    private String title;
    private String sendUser;
    private String sendUserID;
    private String sendTime;
    private String content;
    private String meetingStatus;
    private String master;
    private String meetingAttendNumber;
    private String meetingNotAttendNumber;
    private String meetingConsiderNumber;
    private String meetingNotDealNumber;
    private List<MeetingAttendUser> meetingAttendUsers;
    private List<AttachmentBean> attachments;
    private List<Reply> replies;

    public String getId() {
        return id;
    }

    public String getMeeting_join_id() {
        return meeting_join_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSendUser() {
        return sendUser;
    }

    public String getSendUserID() {
        return sendUserID;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getContent() {
        return content;
    }

    public String getMeetingStatus() {
        return meetingStatus;
    }

    public String getMaster() {
        return master;
    }

    public String getMeetingAttendNumber() {
        return meetingAttendNumber;
    }

    public String getMeetingNotAttendNumber() {
        return meetingNotAttendNumber;
    }

    public String getMeetingConsiderNumber() {
        return meetingConsiderNumber;
    }

    public String getMeetingNotDealNumber() {
        return meetingNotDealNumber;
    }

    public List<MeetingAttendUser> getMeetingAttendUsers() {
        return meetingAttendUsers;
    }

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    public List<Reply> getReplies() {
        return replies;
    }
}
