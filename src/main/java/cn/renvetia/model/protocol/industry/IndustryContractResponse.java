package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryContractVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryContractResponse extends ResponseContent {
    private List<IndustryContractVO> list;

    public List<IndustryContractVO> getList() {
        return list;
    }
}
