package cn.renvetia.model.entity.industry;

public class IndustryEnterpriseYearChartVO {
    private String TOTAL;
    private String TYPE;

    public String getTOTAL() {
        return TOTAL;
    }

    public String getTYPE() {
        return TYPE;
    }
}
