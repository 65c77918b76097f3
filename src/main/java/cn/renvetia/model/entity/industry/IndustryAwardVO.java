package cn.renvetia.model.entity.industry;

public class IndustryAwardVO {
    private String SUPPORT_FUND;
    private String AWARD_NAME;
    private boolean last;
    private String EMPOWER_ORG;

    public String getSUPPORT_FUND() {
        return SUPPORT_FUND;
    }

    public String getAWARD_NAME() {
        return AWARD_NAME;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public String getEMPOWER_ORG() {
        return EMPOWER_ORG;
    }
}
