package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class MatterListRequest extends RequestContent {
    public static final String NAMESPACE = "MatterListRequest";

    private String searchKey;
    private int page;
    private int perPageNums;
    private int type;

    public MatterListRequest(String searchKey, int page, int perPageNums, int type) {
        this.searchKey = searchKey;
        this.page = page;
        this.perPageNums = perPageNums;
        this.type = type;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    @Override
    public Class<? extends ResponseContent> getResponseClass() {
        return AssociationListResponse.class;
    }
}
