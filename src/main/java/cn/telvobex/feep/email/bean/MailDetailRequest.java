package cn.telvobex.feep.email.bean;

import cn.telvobex.android.protocol.entity.EmailDetailsResponse;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class MailDetailRequest extends RequestContent {
    private final String mailId;
    private final String folder;

    public MailDetailRequest(String mailId, String folder) {
        this.mailId = mailId;
        this.folder = folder;
    }

    @Override
    public Class<? extends ResponseContent> getResponseClass() {
        return EmailDetailsResponse.class;
    }
}
