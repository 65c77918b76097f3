/*
 * Carries the filters for a list of enterprise risk entries, a project type and an intention id,
 * on top of the fields inherited from BaseListRequest; both stay null until their setters are
 * called.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class EnterpriseRiskListRequest extends BaseListRequest {
    public static final String NAMESPACE = "EnterpriseRiskListRequest";
    private String projectType;//项目类型

    private String intentionId;//意向id

    /**
     * Returns the fixed NAMESPACE constant, whose text equals this class's simple name.
     */
    @Override
    public String getNameSpace() {
        return NAMESPACE;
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
}
