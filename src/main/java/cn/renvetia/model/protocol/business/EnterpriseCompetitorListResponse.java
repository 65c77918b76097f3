package cn.renvetia.model.protocol.business;

import cn.renvetia.model.entity.business.BusinessCompetitorVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseCompetitorListResponse extends ResponseContent {
    private List<BusinessCompetitorVO> list;

    public List<BusinessCompetitorVO> getList() {
        return list;
    }
}
