/*
 * Asks for the details of one competitor, identified by competitorId. The only constructor
 * requires that id, so a request always starts with it set, and the setter can replace it later.
 */
package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * @Description:  竞争对手信息详情,请求json串
 * @Param:  competitorId = 竞争对手ID
 */
public class EnterpriseCompetitorQueryRequest extends RequestContent {

    public static final String NAMESPACE = "EnterpriseCompetitorQueryRequest";

    private String competitorId;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    /**
     * Java generates no no-argument constructor here, so callers must supply the id when they
     * create the request.
     */
    public EnterpriseCompetitorQueryRequest(String competitorId) {
        this.competitorId = competitorId;
    }

    public String getCompetitorId() {
        return competitorId;
    }

    public void setCompetitorId(String competitorId) {
        this.competitorId = competitorId;
    }
}
