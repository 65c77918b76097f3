package cn.renvetia.model.entity.business;

public class FollowUpVO {
    private String milestone;
    private String contactNo;
    private String projectName;
    private String contactUser;
    private String trackCounts;
    private String projectType;
    private String intentionId;

    public String getMilestone() {
        return milestone;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getContactUser() {
        return contactUser;
    }

    public String getTrackCounts() {
        return trackCounts;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getIntentionId() {
        return intentionId;
    }
}
