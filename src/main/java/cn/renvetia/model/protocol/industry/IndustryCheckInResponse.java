package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryRecordVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryCheckInResponse extends ResponseContent {
    private List<IndustryRecordVO> list;

    public List<IndustryRecordVO> getList() {
        return list;
    }
}
