package cn.renvetia.model.entity.business;

public class BusinessTypeVO {
    private String SI02;
    private String SI01;
    private String FORMURL;

    public String getSI02() {
        return SI02;
    }

    public void setSI02(String SI02) {
        this.SI02 = SI02;
    }

    public String getSI01() {
        return SI01;
    }

    public void setSI01(String SI01) {
        this.SI01 = SI01;
    }

    public String getFORMURL() {
        return FORMURL;
    }
}
