package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryDistributeVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryDistributeResponse extends ResponseContent {
    private List<IndustryDistributeVO> list;

    public List<IndustryDistributeVO> getList() {
        return list;
    }
}
