package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.business.BusinessFileVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryFileListResponse extends ResponseContent {
    private List<BusinessFileVO> list;

    public List<BusinessFileVO> getList() {
        return list;
    }
}
