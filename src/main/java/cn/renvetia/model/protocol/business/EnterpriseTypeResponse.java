package cn.renvetia.model.protocol.business;

import cn.renvetia.model.entity.business.BusinessTypeVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseTypeResponse extends ResponseContent {
    private List<BusinessTypeVO> list;

    public List<BusinessTypeVO> getList() {
        return list;
    }
}
