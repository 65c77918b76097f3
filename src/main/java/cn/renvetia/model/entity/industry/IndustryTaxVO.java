package cn.renvetia.model.entity.industry;

public class IndustryTaxVO {
    public String TOTAL;

    private String YEMI01;
    private int viewType = 6;
    private String YEMI00;

    public String getYEMI01() {
        return YEMI01;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getYEMI00() {
        return YEMI00;
    }
}
