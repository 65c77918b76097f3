package cn.renvetia.model.protocol.hatch;

import cn.renvetia.model.entity.industry.IndustryPayVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class HatchCostResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean extends IndustryPayVO {
    }
}
