package cn.renvetia.model.protocol.business;

import cn.renvetia.model.entity.business.BusinessRiskLevelVO;
import cn.renvetia.model.entity.business.BusinessSourceVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseRiskRefListResponse extends ResponseContent {
    private List<BusinessSourceVO> sourceList;
    private List<BusinessRiskLevelVO> riskLevelList;

    public List<BusinessSourceVO> getSourceList() {
        return sourceList;
    }

    public List<BusinessRiskLevelVO> getRiskLevelList() {
        return riskLevelList;
    }
}
