package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class EmailSendDoRequest extends RequestContent {
    public static final String NAMESPACE = "EmailSendDoRequest";

    public String operator;
    public String sa01;
    public String folder;
    public String mailGuid;
    public String title;
    public String content;
    public String receiveIds;
    public String receiveNames;
    public String copyIds;
    public String copyNames;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    @Override
    public Class<? extends ResponseContent> getResponseClass() {
        return CommonResponse.class;
    }
}
