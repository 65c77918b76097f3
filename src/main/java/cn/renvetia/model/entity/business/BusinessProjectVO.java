/*
 * Plain holder for one project list entry. It holds ten strings covering type, dynamic time, name,
 * intention id, industry, manager id and name, type icon, follow flag and milestone, each with a
 * getter and setter.
 */
package cn.renvetia.model.entity.business;

public class BusinessProjectVO {
    private String projectType;    //项目类型
    private String dynamicTime;    //动态时间
    private String projectName;    //项目名称
    private String intentionId;    //意向标识
    private String industryType;   //意向行业类型
    private String managerId;      //意向管家ID
    private String managerName;    //管家名称
    private String typeImage;      //项目类型图标
    /**
     * The follow flag is a string, not a boolean, so callers compare its text.
     */
    private String isFollow;       //当前用户是否已跟踪
    /**
     * Only a holder; nothing in this class derives the milestone from other fields.
     */
    private String milestoneName;         //里程碑

    public String getTypeImage() {
        return typeImage;
    }

    public void setTypeImage(String typeImage) {
        this.typeImage = typeImage;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getDynamicTime() {
        return dynamicTime;
    }

    public void setDynamicTime(String dynamicTime) {
        this.dynamicTime = dynamicTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getIntentionId() {
        return intentionId;
    }

    public void setIntentionId(String intentionId) {
        this.intentionId = intentionId;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getMilestoneName() {
        return milestoneName;
    }

    public void setMilestoneName(String milestoneName) {
        this.milestoneName = milestoneName;
    }
}
