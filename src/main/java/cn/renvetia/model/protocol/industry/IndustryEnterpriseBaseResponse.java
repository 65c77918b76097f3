package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryEnterpriseBaseVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class IndustryEnterpriseBaseResponse extends ResponseContent {
    private IndustryEnterpriseBaseVO detail;

    public IndustryEnterpriseBaseVO getDetail() {
        return detail;
    }
}
