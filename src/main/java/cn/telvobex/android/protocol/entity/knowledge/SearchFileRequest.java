package cn.telvobex.android.protocol.entity.knowledge;

import cn.telvobex.feep.core.network.request.RequestContent;

public class SearchFileRequest extends RequestContent {
    public static final String NAMESPACE = "SearchFileRequest";

    private String query;
    private int page;
    private int perPageNums;
    private int searchScope;

    public SearchFileRequest(String query, int page, int perPageNums, int searchScope) {
        this.query = query;
        this.page = page;
        this.perPageNums = perPageNums;
        this.searchScope = searchScope;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
