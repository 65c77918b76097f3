/*
 * Parameters of the track detail list query on BaseListRequest for customers and projects. The
 * query is scoped to the intention shown in a detail view and to its project type, which the class
 * comment gives as "1" for industry and "2" for sales. Both fields start null.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

/**
 *@category 获取跟踪列表（客户、项目跟踪详情列表查询功能）
 *
 *@projectType 项目类型（1 - 产业,2 - 销售）
 *@intentionId 意向id(详情中对应id)
 * 
* */
public class EnterpriseProjectTrackListRequest extends BaseListRequest {

    public static final String NAMESPACE = "EnterpriseProjectTrackListRequest";
    private String projectType;

    private String intentionId;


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
