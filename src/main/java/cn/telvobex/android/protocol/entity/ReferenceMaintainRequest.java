package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

public class ReferenceMaintainRequest extends RequestContent {
    public static final String NAMESPACE = "ReferenceMaintainRequest";

    private String id;
    private String value;
    private String requestType;
    private String referenceType;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setReferenceType(String referenceType) {
        this.referenceType = referenceType;
    }
}
