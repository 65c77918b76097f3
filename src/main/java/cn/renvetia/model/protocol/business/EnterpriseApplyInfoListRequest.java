/*
 * Carries the parameters of a list query filtered by intention id and project type, built on
 * BaseListRequest. getNameSpace returns the fixed NAMESPACE string, which identifies this request
 * type.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class EnterpriseApplyInfoListRequest extends BaseListRequest {
    public final static String NAMESPACE = "EnterpriseApplyInfoListRequest";
    private String intentionId;
    private String projectType;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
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

}
