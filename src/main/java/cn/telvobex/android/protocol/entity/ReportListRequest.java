package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

public class ReportListRequest extends RequestContent {
    public static final String NAMESPACE = "ReportListRequest";

    private int page;
    private int perPageNums;
    private int queryType;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPageNums(int perPageNums) {
        this.perPageNums = perPageNums;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }
}
