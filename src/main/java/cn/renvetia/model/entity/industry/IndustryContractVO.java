/*
 * Holds contract detail strings under coded keys, each with a plain getter and setter. There are
 * no checks or defaults, so any field may be null.
 */
package cn.renvetia.model.entity.industry;

/**
 * Describe : 合同详情
 */
public class IndustryContractVO {
    private String ZWC00;
    private String ZWC02;
    private String ZWC06;//甲方
    /**
     * ZWC066 is a separate field from ZWC06 even though both carry the same party note, and each
     * has its own getter and setter.
     */
    private String ZWC066;//甲方
    private String ZWC07;//乙方
    private String ZWC08;//入驻时间
    /**
     * The attachment is kept as a single string, not as a list.
     */
    private String ZWC23;//合同附件

    public String getZWC00() {
        return ZWC00;
    }

    public void setZWC00(String ZWC00) {
        this.ZWC00 = ZWC00;
    }

    public String getZWC02() {
        return ZWC02;
    }

    public void setZWC02(String ZWC02) {
        this.ZWC02 = ZWC02;
    }

    public String getZWC06() {
        return ZWC06;
    }

    public void setZWC06(String ZWC06) {
        this.ZWC06 = ZWC06;
    }

    public String getZWC07() {
        return ZWC07;
    }

    public void setZWC07(String ZWC07) {
        this.ZWC07 = ZWC07;
    }

    public String getZWC08() {
        return ZWC08;
    }

    public void setZWC08(String ZWC08) {
        this.ZWC08 = ZWC08;
    }

    public String getZWC23() {
        return ZWC23;
    }

    public void setZWC23(String ZWC23) {
        this.ZWC23 = ZWC23;
    }

    public String getZWC066() {
        return ZWC066;
    }

    public void setZWC066(String ZWC066) {
        this.ZWC066 = ZWC066;
    }
}
