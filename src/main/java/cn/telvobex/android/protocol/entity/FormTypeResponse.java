package cn.telvobex.android.protocol.entity;

import cn.telvobex.android.protocol.model.FormTypeItem;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class FormTypeResponse extends ResponseContent {
    private String totalNums;
    private List<FormTypeItem> formTypeItems;

    public String getTotalNums() {
        return totalNums;
    }

    public List<FormTypeItem> getFormTypeItems() {
        return formTypeItems;
    }
}
