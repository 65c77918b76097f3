package cn.renvetia.model.entity.business;

public class BusinessApplyVO {
    private String applyPerson;
    private String applyDate;
    private String projectIntro;
    private String projectName;
    private String describe;
    private String applyStatus;
    private String projectType;

    public String getApplyPerson() {
        return applyPerson;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getProjectIntro() {
        return projectIntro;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getDescribe() {
        return describe;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getProjectType() {
        return projectType;
    }
}
