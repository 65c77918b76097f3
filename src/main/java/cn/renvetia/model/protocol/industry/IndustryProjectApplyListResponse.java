package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryProjectApplyVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryProjectApplyListResponse extends ResponseContent {
    private List<IndustryProjectApplyVO> list;

    public List<IndustryProjectApplyVO> getList() {
        return list;
    }
}
