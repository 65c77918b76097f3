/*
 * Holds one enterprise risk record plus an operation code, so a single request class serves add,
 * delete and update. The caller chooses the operation by passing ADD, DELETE or UPDATE to
 * setRequestType and then fills whichever record fields it needs. Nothing here checks any field,
 * and every field stays null unless its setter is called.
 */
package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

public class EnterpriseRiskManageRequest extends RequestContent {
    /**
     * The operation codes are strings rather than ints: "0" adds, "1" deletes and "2" updates,
     * matching the note on requestType.
     */
    public static final String ADD = "0";
    public static final String DELETE = "1";
    public static final String UPDATE = "2";

    /**
     * Left null by default; nothing in this class fills it in, so the caller has to set one of the
     * three constants.
     */
    private String requestType;// 请求类型：0数据新增，1数据删除，2数据修改
    public static final String NAMESPACE = "EnterpriseRiskManageRequest";
    private String masterKey;//主键
    private String projectType;//项目类型
    private String intentionId;//意向id
    private String sourceId;// 企业项目登记id
    private String riskLevel;// 风险等级
    private String riskExplain;// 风险说明
    private String effectContent;// 影响程度
    private String measure;// 处置措施
    private String attachId;// 附件

    /**
     * Returns NAMESPACE, which matches this class's simple name.
     */
    @Override
    public String getNameSpace() {
        return NAMESPACE;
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

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getRiskExplain() {
        return riskExplain;
    }

    public void setRiskExplain(String riskExplain) {
        this.riskExplain = riskExplain;
    }

    public String getEffectContent() {
        return effectContent;
    }

    public void setEffectContent(String effectContent) {
        this.effectContent = effectContent;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getRequestType() {
        return requestType;
    }

    /**
     * Takes any string, because nothing limits the value to ADD, DELETE or UPDATE, so pass one of
     * those constants.
     */
    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
