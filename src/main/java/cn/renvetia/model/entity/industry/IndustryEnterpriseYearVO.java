package cn.renvetia.model.entity.industry;

public class IndustryEnterpriseYearVO {
    private String YEMI19;
    private String YEMI01;
    private String YEARS;
    private String YEMI00;

    public String getYEMI19() {
        return YEMI19;
    }

    public String getYEMI01() {
        return YEMI01;
    }

    public String getYEARS() {
        return YEARS;
    }

    public String getYEMI00() {
        return YEMI00;
    }
}
