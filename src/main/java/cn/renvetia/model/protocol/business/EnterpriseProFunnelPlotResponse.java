package cn.renvetia.model.protocol.business;

import cn.renvetia.model.entity.business.BusinessFunnelVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseProFunnelPlotResponse extends ResponseContent {
    private List<BusinessFunnelVO> list;
    private String projectTotal;

    public List<BusinessFunnelVO> getList() {
        return list;
    }

    public String getProjectTotal() {
        return projectTotal;
    }
}
