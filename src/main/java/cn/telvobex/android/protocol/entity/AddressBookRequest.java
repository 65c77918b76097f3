package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.network.request.RequestContent;

public class AddressBookRequest extends RequestContent {
    public static final String NAMESPACE = "AddressBookRequest";

    private String currentDeptID;
    private String dataSourceType;
    private String filterType;
    private boolean isCurrentDept;
    private String page;
    private String perPageNums;
    private String parentItemID;
    private String parentItemType;
    private String searchKey;
    private String searchUserID;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setCurrentDeptID(String currentDeptID) {
        this.currentDeptID = currentDeptID;
    }

    public void setDataSourceType(FEEnum.AddressBookItemType dataSourceType) {
        this.dataSourceType = String.valueOf(dataSourceType.getValue());
    }

    public void setFilterType(FEEnum.AddressBookFilterType filterType) {
        this.filterType = String.valueOf(filterType.getValue());
    }

    public void setIsCurrentDept(boolean isCurrentDept) {
        this.isCurrentDept = isCurrentDept;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPerPageNums(String perPageNums) {
        this.perPageNums = perPageNums;
    }

    public void setParentItemID(String parentItemID) {
        this.parentItemID = parentItemID;
    }

    public void setParentItemType(FEEnum.AddressBookItemType parentItemType) {
        this.parentItemType = String.valueOf(parentItemType.getValue());
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSearchUserID(String searchUserID) {
        this.searchUserID = searchUserID;
    }
}
