package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryTypeResponse extends ResponseContent {
    private List<IndustryVO> list;

    public List<IndustryVO> getList() {
        return list;
    }
}
