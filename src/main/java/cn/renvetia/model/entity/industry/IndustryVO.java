package cn.renvetia.model.entity.industry;

public class IndustryVO {
    private int status;
    private String ID;
    private String NAME;
    private String CODE;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }
}
