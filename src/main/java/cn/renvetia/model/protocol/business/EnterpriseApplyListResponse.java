package cn.renvetia.model.protocol.business;

import cn.renvetia.model.entity.business.BusinessApplyVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseApplyListResponse extends ResponseContent {
    private List<BusinessApplyVO> list;

    public List<BusinessApplyVO> getList() {
        return list;
    }
}
