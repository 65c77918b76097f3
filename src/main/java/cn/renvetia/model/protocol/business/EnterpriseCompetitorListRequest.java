/*
 * Parameters for the competitive-factor list query, scoped to one intention id and one project
 * type. getNameSpace hands back the fixed NAMESPACE constant.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

/**
 * @category 竞争影响因素列表查询
 * @projectType 项目类型（1 - 产业，2 - 销售）
 * */

public class EnterpriseCompetitorListRequest extends BaseListRequest {
    public static final String NAMESPACE = "EnterpriseCompetitorListRequest";
    private String intentionId;
    /**
     * Per the class comment, "1" means industry and "2" means sales. The value is sent as a string
     * and is not checked here.
     */
    private String projectType;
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
