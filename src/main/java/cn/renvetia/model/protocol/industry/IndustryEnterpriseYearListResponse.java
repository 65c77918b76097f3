package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryEnterpriseYearVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryEnterpriseYearListResponse extends ResponseContent {
    private List<IndustryEnterpriseYearVO> list;

    public List<IndustryEnterpriseYearVO> getList() {
        return list;
    }
}
