package cn.telvobex.feep.workplan.bean;

import cn.telvobex.android.protocol.model.Flow;
import cn.telvobex.feep.core.network.request.RequestContent;

public class WorkPlanRequest extends RequestContent {
    public static final String NAMESPACE = "WorkPlanRequest";

    private String method;
    private String userId;
    private String content;
    private String startTime;
    private String endTime;
    private Flow receiveUsers;
    private Flow CCUsers;
    private Flow noticeUsers;
    private String attachments;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setReceiveUsers(Flow receiveUsers) {
        this.receiveUsers = receiveUsers;
    }

    public void setCCUsers(Flow CCUsers) {
        this.CCUsers = CCUsers;
    }

    public void setNoticeUsers(Flow noticeUsers) {
        this.noticeUsers = noticeUsers;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }
}
