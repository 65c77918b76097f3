package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryTaxRevenueVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryTaxRevenueResponse extends ResponseContent {
    private List<IndustryTaxRevenueVO> list;

    public List<IndustryTaxRevenueVO> getList() {
        return list;
    }
}
