package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryHomeVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class IndustryMainResponse extends ResponseContent {
    private IndustryHomeVO detail;

    public IndustryHomeVO getDetail() {
        return detail;
    }
}
