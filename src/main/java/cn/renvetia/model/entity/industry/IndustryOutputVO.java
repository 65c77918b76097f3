package cn.renvetia.model.entity.industry;

public class IndustryOutputVO {
    private String OUTPUT;
    private String YEMI01;
    private String YEMI00;
    private int viewType = 6;

    public String getOUTPUT() {
        return OUTPUT;
    }

    public String getYEMI01() {
        return YEMI01;
    }

    public String getYEMI00() {
        return YEMI00;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
