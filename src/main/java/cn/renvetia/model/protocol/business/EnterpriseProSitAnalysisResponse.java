package cn.renvetia.model.protocol.business;

import cn.renvetia.model.entity.business.BusinessAnalysisVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseProSitAnalysisResponse extends ResponseContent {
    private List<BusinessAnalysisVO> list;
    private float projectTotals;

    public List<BusinessAnalysisVO> getList() {
        return list;
    }

    public float getProjectTotals() {
        return projectTotals;
    }
}
