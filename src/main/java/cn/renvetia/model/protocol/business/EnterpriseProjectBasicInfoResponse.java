package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseProjectBasicInfoResponse extends ResponseContent {
    private String projectType;
    private String typeImage;
    private String industryType;
    private String projectName;
    private List<TrackCountsListBean> trackCountsList;
    private String projectId;
    private String milestoneName;
    private String managerName;
    private String inputDate;
    private String updateDate;
    private String inputUser;
    private String projectProperty;
    private String enterPark;
    private String projectSource;
    private String trackCountsTotal;
    private String dyntime;
    private String isFollow;

    public String getProjectType() {
        return projectType;
    }

    public String getTypeImage() {
        return typeImage;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getProjectName() {
        return projectName;
    }

    public List<TrackCountsListBean> getTrackCountsList() {
        return trackCountsList;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getMilestoneName() {
        return milestoneName;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getInputDate() {
        return inputDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getInputUser() {
        return inputUser;
    }

    public String getProjectProperty() {
        return projectProperty;
    }

    public String getEnterPark() {
        return enterPark;
    }

    public String getProjectSource() {
        return projectSource;
    }

    public String getTrackCountsTotal() {
        return trackCountsTotal;
    }

    public String getDyntime() {
        return dyntime;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public static class TrackCountsListBean {
        private String methodCounts;
        private String methodName;

        public String getMethodCounts() {
            return methodCounts;
        }

        public String getMethodName() {
            return methodName;
        }
    }
}
