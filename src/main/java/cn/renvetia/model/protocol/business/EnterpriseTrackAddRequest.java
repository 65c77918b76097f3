/*
 * Carries one enterprise tracking entry to be added: its type, content, place, attendees and
 * attachment id, plus the intention and project it belongs to. Only the ADD operation code is
 * defined here, while the risk manage request also defines delete and update. All fields are plain
 * strings with no checks, and each stays null until its setter is called.
 */
package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

public class EnterpriseTrackAddRequest extends RequestContent {
    /**
     * String "0" is the only operation code in this class, matching the data-add note on
     * requestType.
     */
    public static final String ADD = "0";

    /**
     * Unset by default, and nothing here fills it in, so callers set it to ADD.
     */
    private String requestType;// 请求类型：0数据新增
    public static final String NAMESPACE = "EnterpriseTrackAddRequest";
    private String trackId;//跟踪ID
    private String intentionId; // 意向id
    private String projectType;// 项目类型
    private String trackType;// 跟踪类型
    private String trackContent;// 跟踪内容
    private String trackPlace; //跟踪地点
    private String trackAttaId;// 附件id
    private String trackMember;//跟踪出席人员


    /**
     * Returns NAMESPACE, whose text equals the class's simple name.
     */
    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getIntentionId() {
        return intentionId;
    }

    public void setIntentionId(String intentionId) {
        this.intentionId = intentionId;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getTrackType() {
        return trackType;
    }

    public void setTrackType(String trackType) {
        this.trackType = trackType;
    }

    public String getTrackContent() {
        return trackContent;
    }

    public void setTrackContent(String trackContent) {
        this.trackContent = trackContent;
    }

    public String getTrackPlace() {
        return trackPlace;
    }

    public void setTrackPlace(String trackPlace) {
        this.trackPlace = trackPlace;
    }

    public String getTrackAttaId() {
        return trackAttaId;
    }

    public void setTrackAttaId(String trackAttaId) {
        this.trackAttaId = trackAttaId;
    }

    public String getTrackMember() {
        return trackMember;
    }

    public void setTrackMember(String trackMember) {
        this.trackMember = trackMember;
    }
}
