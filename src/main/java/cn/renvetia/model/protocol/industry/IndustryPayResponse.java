package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryPayVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class IndustryPayResponse extends ResponseContent {
    private IndustryPayVO detail;

    public IndustryPayVO getDetail() {
        return detail;
    }
}
