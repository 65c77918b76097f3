package cn.renvetia.model.entity.industry;

public class IndustryContactVO {
    private String MOBILE;
    private String EMAIL;
    private String PNAME;
    private String DEPT;

    public String getMOBILE() {
        return MOBILE;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public String getPNAME() {
        return PNAME;
    }

    public String getDEPT() {
        return DEPT;
    }
}
