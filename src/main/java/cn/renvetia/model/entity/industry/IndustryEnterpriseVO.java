package cn.renvetia.model.entity.industry;

public class IndustryEnterpriseVO {
    private String YEMI01;
    private String YEMI59_VAL;
    private String YEMI19;
    private String YEMI59;
    private String YEMI00;

    public String getYEMI01() {
        return YEMI01;
    }

    public String getYEMI59_VAL() {
        return YEMI59_VAL;
    }

    public String getYEMI19() {
        return YEMI19;
    }

    public String getYEMI59() {
        return YEMI59;
    }

    public String getYEMI00() {
        return YEMI00;
    }
}
