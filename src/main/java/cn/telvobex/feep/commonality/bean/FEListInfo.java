package cn.telvobex.feep.commonality.bean;

import cn.telvobex.feep.core.common.FEEnum;

import java.util.ArrayList;
import java.util.List;

public class FEListInfo {
    private FEEnum.ListRequestType requestType;
    private int totalNums;
    private List<FEListItem> listItems = new ArrayList<>();

    public void setRequestType(FEEnum.ListRequestType requestType) {
        this.requestType = requestType;
    }

    public void setTotalNums(int totalNums) {
        this.totalNums = totalNums;
    }

    public List<FEListItem> getListItems() {
        return listItems;
    }

    public void clearListDatas() {
        listItems.clear();
    }

    public void addAllListItem(List<FEListItem> items) {
        listItems.addAll(items);
    }
}
