package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class FromTypeListRequest extends RequestContent {
    public static final String NAMESPACE = "FromTypeListRequest";

    private String page;
    private String perPageNums;
    private String searchKey;
    private String formListId;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPerPageNums(String perPageNums) {
        this.perPageNums = perPageNums;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setFormListId(String formListId) {
        this.formListId = formListId;
    }

    @Override
    public Class<? extends ResponseContent> getResponseClass() {
        return FormTypeResponse.class;
    }
}
