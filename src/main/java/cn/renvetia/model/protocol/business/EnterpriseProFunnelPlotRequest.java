/*
 * Parameters of the funnel-chart query in project analysis: a query date and a project type. The
 * constants define three type codes, and getNameSpace returns the fixed NAMESPACE constant.
 */
package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * “我的项目”项目分析 - 漏斗图查询功能
 */
public class EnterpriseProFunnelPlotRequest extends RequestContent {

    public static final String NAMESPACE = "EnterpriseProFunnelPlotRequest";

    /**
     * GOUDI, ZULIN and XIAOSHOU are the codes "1", "2" and "3". EnterpriseProSitAnalysisRequest
     * declares identical codes separately, so a change to one does not change the other.
     */
    public static final String GOUDI = "1";
    public static final String ZULIN = "2";
    public static final String XIAOSHOU = "3";

    /**
     * No date format is defined or checked in this class.
     */
    private String queryDate;
    private String projectType;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }
}
