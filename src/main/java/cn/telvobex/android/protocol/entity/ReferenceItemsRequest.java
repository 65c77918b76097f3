package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

public class ReferenceItemsRequest extends RequestContent {
    public static final String NAMESPACE = "ReferenceItemsRequest";

    private String requestType;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
