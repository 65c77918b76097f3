package cn.renvetia.model.protocol.business;

import cn.renvetia.model.entity.business.FollowUpVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseFollowUpListResponse extends ResponseContent {
    private List<FollowUpVO> list;

    public List<FollowUpVO> getList() {
        return list;
    }
}
