package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryAptitudesVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class IndustryAptitudesResponse extends ResponseContent {
    private IndustryAptitudesVO detail;

    public IndustryAptitudesVO getDetail() {
        return detail;
    }
}
