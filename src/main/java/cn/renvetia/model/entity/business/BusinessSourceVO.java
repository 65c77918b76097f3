package cn.renvetia.model.entity.business;

public class BusinessSourceVO {
    private String refId;
    private String refName;

    public String getRefId() {
        return refId;
    }

    public String getRefName() {
        return refName;
    }
}
