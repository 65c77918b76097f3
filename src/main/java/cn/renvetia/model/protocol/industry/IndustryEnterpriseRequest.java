package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class IndustryEnterpriseRequest extends BaseListRequest {
    public static final String NAMESPACE = "IndustryEnterpriseRequest";

    private String searchKey;
    private String iType;
    private String isExitPark;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setiType(String iType) {
        this.iType = iType;
    }

    public void setIsExitPark(String isExitPark) {
        this.isExitPark = isExitPark;
    }
}
