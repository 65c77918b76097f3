package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryFileTypeVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryFileTypeResponse extends ResponseContent {
    private List<IndustryFileTypeVO> list;

    public List<IndustryFileTypeVO> getList() {
        return list;
    }
}
