package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryEnterpriseVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustrytMainEnterpriseListResponse extends ResponseContent {
    private List<IndustryEnterpriseVO> list;

    public List<IndustryEnterpriseVO> getList() {
        return list;
    }
}
