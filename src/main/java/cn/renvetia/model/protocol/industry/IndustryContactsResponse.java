package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryContactVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryContactsResponse extends ResponseContent {
    private List<IndustryContactVO> list;

    public List<IndustryContactVO> getList() {
        return list;
    }
}
