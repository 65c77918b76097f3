package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class AssociationKnowledgeListRequest extends RequestContent {
    public static final String NAMESPACE = "AssociationKnowledgeListRequest";

    private String groupId;
    private String typeId;
    private String searchKey;
    private String page;
    private String perPageNums;

    public AssociationKnowledgeListRequest(String groupId, String typeId, String searchKey, String page, String perPageNums) {
        this.groupId = groupId;
        this.typeId = typeId;
        this.searchKey = searchKey;
        this.page = page;
        this.perPageNums = perPageNums;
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
