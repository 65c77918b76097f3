package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class SendReaderRequest extends RequestContent {
    public static final String NAMESPACE = "SendReaderRequest";

    private String userIds;
    private String formId;
    private String content;
    private String readType;
    private String mobileRemind;

    public SendReaderRequest(String userIds, String formId, String content, String readType, String mobileRemind) {
        this.userIds = userIds;
        this.formId = formId;
        this.content = content;
        this.readType = readType;
        this.mobileRemind = mobileRemind;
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
