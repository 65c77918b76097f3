package cn.renvetia.model.entity.industry;

public class IndustryTradeMarkVO {
    private String reg_no;
    private String empower_org;
    private boolean last;
    private String name;

    public String getReg_no() {
        return reg_no;
    }

    public String getEmpower_org() {
        return empower_org;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public String getName() {
        return name;
    }
}
