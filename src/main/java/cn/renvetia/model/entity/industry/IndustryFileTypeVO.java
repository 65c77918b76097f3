package cn.renvetia.model.entity.industry;

public class IndustryFileTypeVO {
    private int status;
    private String refValue;
    private String refName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRefValue() {
        return refValue;
    }

    public String getRefName() {
        return refName;
    }
}
