package cn.renvetia.model.protocol.business;

import cn.renvetia.model.entity.business.BusinessFileVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseProDocsListResponse extends ResponseContent {
    private List<BusinessFileVO> list;

    public List<BusinessFileVO> getList() {
        return list;
    }
}
