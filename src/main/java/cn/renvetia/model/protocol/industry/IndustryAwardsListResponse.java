package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryAwardVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryAwardsListResponse extends ResponseContent {
    private List<IndustryAwardVO> list;

    public List<IndustryAwardVO> getList() {
        return list;
    }
}
