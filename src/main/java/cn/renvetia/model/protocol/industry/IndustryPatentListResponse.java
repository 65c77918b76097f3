package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryPatenVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryPatentListResponse extends ResponseContent {
    private List<IndustryPatenVO> list;

    public List<IndustryPatenVO> getList() {
        return list;
    }
}
