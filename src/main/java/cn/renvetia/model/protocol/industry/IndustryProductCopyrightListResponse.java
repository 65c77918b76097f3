package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryCopyrightVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryProductCopyrightListResponse extends ResponseContent {
    private List<IndustryCopyrightVO> list;

    public List<IndustryCopyrightVO> getList() {
        return list;
    }
}
