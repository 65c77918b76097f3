/*
 * One request type covers adding, deleting and updating a competitor record, and requestType
 * selects the action. The other fields form the record: the intention it belongs to, the company,
 * the main competitor, progress, strengths and weaknesses, and solutions. Every field is a plain
 * String with no validation in this class, so the required-field and length rules in the class
 * comment are left to callers and the server.
 */
package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * 竞争对手信息新增/修改/删除
 * @requestType 请求类型（0 - 新增,1 - 删除,2 - 修改）
 * @masterKey 请求为修改/删除时,此值必填
 * @projectType 销售（2）或产业（1）
 * @intentionId 意向id,必填项
 * @companyName 公司名称必填
 * @competitor 主要竞争对手必填
 * @currentProgress 目前进度
 * @otherAdvantage 其他方面优劣势-他方优势最多250字
 * @otherDisadvantage 其他方面优劣势-我方优势最多250字
 * @solutions 解决方案必填
 * */

public class EnterpriseCompetitorManageRequest extends RequestContent {
    /**
     * ADD, DELETE and UPDATE are the only values meant for requestType. For example, an edit sets
     * requestType to UPDATE ("2") and must also set masterKey.
     */
    public final static String ADD = "0";
    public final static String DELETE = "1";
    public final static String UPDATE = "2";
    public final static String NAMESPACE = "EnterpriseCompetitorManageRequest";
    private String requestType;
    /**
     * Identifies the existing record. It must be set for DELETE and UPDATE and can stay null for
     * ADD, when the record does not exist yet.
     */
    private String masterKey;
    /**
     * Per the class comment, "2" is sales and "1" is industry, so the order is the reverse of the
     * action codes above.
     */
    private String projectType;
    private String intentionId;
    private String companyName;
    private String competitor;
    private String currentProgress;
    /**
     * The names are easy to mix up. otherAdvantage holds the other party's strengths and
     * otherDisadvantage holds our own strengths, each limited to 250 characters by the class
     * comment and not enforced here.
     */
    private String otherAdvantage;
    private String otherDisadvantage;
    private String solutions;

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

    public String getMasterKey() {
        return masterKey;
    }

    public void setMasterKey(String masterKey) {
        this.masterKey = masterKey;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getIntentionId() {
        return intentionId;
    }

    public void setIntentionId(String intentionId) {
        this.intentionId = intentionId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompetitor() {
        return competitor;
    }

    public void setCompetitor(String competitor) {
        this.competitor = competitor;
    }

    public String getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(String currentProgress) {
        this.currentProgress = currentProgress;
    }

    public String getOtherAdvantage() {
        return otherAdvantage;
    }

    public void setOtherAdvantage(String otherAdvantage) {
        this.otherAdvantage = otherAdvantage;
    }

    public String getOtherDisadvantage() {
        return otherDisadvantage;
    }

    public void setOtherDisadvantage(String otherDisadvantage) {
        this.otherDisadvantage = otherDisadvantage;
    }

    public String getSolutions() {
        return solutions;
    }

    public void setSolutions(String solutions) {
        this.solutions = solutions;
    }
}
