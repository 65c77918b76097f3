package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryOutputWrapVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class IndustryOutputResponse extends ResponseContent {
    private IndustryOutputWrapVO detail;

    public IndustryOutputWrapVO getDetail() {
        return detail;
    }
}
