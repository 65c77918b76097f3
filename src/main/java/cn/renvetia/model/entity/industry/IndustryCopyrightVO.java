package cn.renvetia.model.entity.industry;

public class IndustryCopyrightVO {
    private String PRODUCT_NAME;
    private boolean last;
    private String EMPOWER_ORG;

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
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
