package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryTaxVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryTaxListResponse extends ResponseContent {
    private List<IndustryTaxVO> list;

    public List<IndustryTaxVO> getList() {
        return list;
    }
}
