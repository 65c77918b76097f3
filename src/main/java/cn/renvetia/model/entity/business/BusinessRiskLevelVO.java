package cn.renvetia.model.entity.business;

public class BusinessRiskLevelVO {
    private String refName;
    private String refId;

    public String getRefName() {
        return refName;
    }

    public String getRefId() {
        return refId;
    }
}
