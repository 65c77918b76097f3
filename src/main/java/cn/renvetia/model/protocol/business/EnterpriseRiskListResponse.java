package cn.renvetia.model.protocol.business;

import cn.renvetia.model.entity.business.BusinessRiskVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseRiskListResponse extends ResponseContent {
    private List<BusinessRiskVO> list;

    public List<BusinessRiskVO> getList() {
        return list;
    }
}
