package cn.renvetia.model.protocol.business;

import cn.renvetia.model.entity.business.BusinessFocusVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseProFocusUserListResponse extends ResponseContent {
    private List<BusinessFocusVO> list;

    public List<BusinessFocusVO> getList() {
        return list;
    }
}
