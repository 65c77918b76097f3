package cn.renvetia.model.protocol.servicecenter;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class ServiceDealListRequest extends BaseListRequest {
    public static final String NAMESPACE = "ServiceDealListRequest";

    private String flowStatus;
    private String commentStatus;
    private String searchKey;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
