package cn.renvetia.model.protocol.base;

import cn.telvobex.feep.core.network.request.RequestContent;

public abstract class BaseListRequest extends RequestContent {

    private String page = "1";
    private String perPageNums;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPerPageNums(String perPageNums) {
        this.perPageNums = perPageNums;
    }
}
