package cn.renvetia.model.entity.industry;

public class IndustryPatenVO {
    private String grantOrg;
    private String patentNo;
    private boolean last;
    private String patent;

    public String getGrantOrg() {
        return grantOrg;
    }

    public String getPatentNo() {
        return patentNo;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public String getPatent() {
        return patent;
    }
}
