package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.network.request.RequestContent;

public class ListRequest extends RequestContent {
    public static final String NAMESPACE = "ListRequest";

    private String requestType;
    private String page;
    private String perPageNums;
    private String id;
    private String searchKey;
    private String orderBy;
    private String orderType;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setRequestType(FEEnum.ListRequestType requestType) {
        this.requestType = String.valueOf(requestType.getValue());
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPerPageNums(String perPageNums) {
        this.perPageNums = perPageNums;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
