package cn.renvetia.model.protocol.business;

import cn.renvetia.model.entity.business.BusinessProjectTrackVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseProjectTrackListResponse extends ResponseContent {
    private List<BusinessProjectTrackVO> list;

    public List<BusinessProjectTrackVO> getList() {
        return list;
    }
}
