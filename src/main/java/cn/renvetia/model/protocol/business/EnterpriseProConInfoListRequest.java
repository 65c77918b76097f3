/*
 * Parameters of the enterprise information list query on BaseListRequest, scoped to one intention
 * id and project type. getNameSpace returns the fixed NAMESPACE constant, which identifies the
 * request.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

/**企业信息
 *
 * */
public class EnterpriseProConInfoListRequest extends BaseListRequest {

    public static final String NAMESPACE = "EnterpriseProConInfoListRequest";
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
