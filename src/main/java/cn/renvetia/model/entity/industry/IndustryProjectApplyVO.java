package cn.renvetia.model.entity.industry;

public class IndustryProjectApplyVO {
    private String YERP06;
    private String YERP02;
    private String YERP07;

    public String getYERP06() {
        return YERP06;
    }

    public String getYERP02() {
        return YERP02;
    }

    public String getYERP07() {
        return YERP07;
    }
}
