package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class WaitSendDeleteRequest extends RequestContent {
    public static final String NAMESPACE = "WaitSendDeleteRequest";

    private String ids;

    public WaitSendDeleteRequest(String ids) {
        this.ids = ids;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    @Override
    public Class<? extends ResponseContent> getResponseClass() {
        return BooleanResponse.class;
    }
}
