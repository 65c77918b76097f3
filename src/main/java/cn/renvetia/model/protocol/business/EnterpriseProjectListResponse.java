package cn.renvetia.model.protocol.business;

import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseProjectListResponse extends ResponseContent {
    private List<BusinessMyFollowVO> list;

    public List<BusinessMyFollowVO> getList() {
        return list;
    }
}
