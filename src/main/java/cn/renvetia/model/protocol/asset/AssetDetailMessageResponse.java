package cn.renvetia.model.protocol.asset;

import cn.renvetia.model.entity.industry.IndustryTaxRevenueVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class AssetDetailMessageResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends IndustryTaxRevenueVO {
    }
}
