package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryOutputVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryOutputYearListResponse extends ResponseContent {
    private List<IndustryOutputVO> list;

    public List<IndustryOutputVO> getList() {
        return list;
    }
}
