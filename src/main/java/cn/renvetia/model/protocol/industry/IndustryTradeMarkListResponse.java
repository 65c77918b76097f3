package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryTradeMarkVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryTradeMarkListResponse extends ResponseContent {
    private List<IndustryTradeMarkVO> list;

    public List<IndustryTradeMarkVO> getList() {
        return list;
    }
}
