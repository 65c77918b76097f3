package cn.renvetia.model.entity.business;

public class BusinessTrackTypeVO {
    private String methodId;
    private String methodName;

    public String getMethodId() {
        return methodId;
    }

    public String getMethodName() {
        return methodName;
    }
}
