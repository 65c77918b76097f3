package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.RequestContent;

public class HatchFileListRequest extends RequestContent {
    public static final String NAMESPACE = "HatchFileListRequest";

    private String masterKey;
    private String searchKey;
    private String statusId;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setMasterKey(String masterKey) {
        this.masterKey = masterKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }
}
