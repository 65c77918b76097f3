package cn.renvetia.model.protocol.business;

import cn.renvetia.model.entity.business.BusinessProjectVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseMainProjectListResponse extends ResponseContent {
    private List<BusinessProjectVO> list;

    public List<BusinessProjectVO> getList() {
        return list;
    }
}
