package cn.renvetia.model.entity.industry;

public class IndustryTypeCountsVO {
    private String YEMI59_VAL;
    private String YEMI20_VAL;
    private String YEMI01;
    private String YEMI59;
    private String YEMI00;

    public String getYEMI59_VAL() {
        return YEMI59_VAL;
    }

    public String getYEMI20_VAL() {
        return YEMI20_VAL;
    }

    public String getYEMI01() {
        return YEMI01;
    }

    public String getYEMI59() {
        return YEMI59;
    }

    public String getYEMI00() {
        return YEMI00;
    }
}
