/*
 * Parameters of the project detail home page query: the project type ("1" project, "2" sales, per
 * the class comment) and the intention id. The matching reply is carried by
 * EnterpriseProMainPageResponse.
 */
package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * 概要：项目管理 - 项目详情(首页)查询功能
 * @projectType 项目类型（1 - 项目,2 - 销售）
 * @intentionId 意向id
 */
public class EnterpriseProMainPageRequest extends RequestContent {

    public final static String NAMESPACE = "EnterpriseProMainPageRequest";

    private String projectType;
    private String intentionId;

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
