package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

public class EmailReplyRequest extends RequestContent {
    public static final String NAMESPACE = "EmailReplyRequest";

    private String folder;
    private String mailGuid;
    public String bTransmit;
    public String mailname;

    public EmailReplyRequest(String folder, String mailGuid) {
        this.folder = folder;
        this.mailGuid = mailGuid;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
