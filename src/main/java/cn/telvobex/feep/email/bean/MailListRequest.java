package cn.telvobex.feep.email.bean;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class MailListRequest extends RequestContent {
    private final String folder;
    private final String page;
    private final String perPageNums;

    public MailListRequest(String folder, int page, int perPageNums) {
        this.folder = folder;
        this.page = String.valueOf(page);
        this.perPageNums = String.valueOf(perPageNums);
    }

    @Override
    public Class<? extends ResponseContent> getResponseClass() {
        return MailListResponse.class;
    }
}
