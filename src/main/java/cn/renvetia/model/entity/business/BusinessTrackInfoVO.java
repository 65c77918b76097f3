package cn.renvetia.model.entity.business;

import java.util.List;

public class BusinessTrackInfoVO {
    private List<String> attaUrlList;
    private String trackUserFinal;
    private String milestone;
    private String trackContent;
    private String attaCounts;
    private String projectName;
    private String trackUserImg;
    private String trackMethod;
    private String commentCounts;
    private String updateDate;
    private String trackId;

    public List<String> getAttaUrlList() {
        return attaUrlList;
    }

    public String getTrackUserFinal() {
        return trackUserFinal;
    }

    public String getMilestone() {
        return milestone;
    }

    public String getTrackContent() {
        return trackContent;
    }

    public String getAttaCounts() {
        return attaCounts;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getTrackUserImg() {
        return trackUserImg;
    }

    public String getTrackMethod() {
        return trackMethod;
    }

    public String getCommentCounts() {
        return commentCounts;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getTrackId() {
        return trackId;
    }
}
