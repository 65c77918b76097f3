/*
 * Parameters of the project document list query on BaseListRequest. The query is scoped to one
 * intention and one project type, and classType narrows it to a single document category.
 * getNameSpace returns the fixed NAMESPACE constant.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

/**获取项目资料列表查询功能
 * @classType 资料类型
* */

public class EnterpriseProDocsListRequest extends BaseListRequest {

    public static final String NAMESPACE = "EnterpriseProDocsListRequest";

    //项目类型（1 - 项目,2 - 销售）
    private String projectType;
    //意向ID
    private String intentionId;
    /**
     * The document category code. No allowed values are defined in this class, and an unset value
     * stays null.
     */
    private String classType;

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

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

}
