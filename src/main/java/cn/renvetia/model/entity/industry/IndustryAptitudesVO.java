package cn.renvetia.model.entity.industry;

import java.util.List;

public class IndustryAptitudesVO {
    private String total;
    private List<ChartsBean> charts;

    public String getTotal() {
        return total;
    }

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public static class ChartsBean extends IndustryTaxRevenueVO {
    }
}
