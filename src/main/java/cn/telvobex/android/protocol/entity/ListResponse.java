package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class ListResponse extends ResponseContent {
    private cn.telvobex.android.protocol.model.ListTable table;
    private String totalNums;

    public cn.telvobex.android.protocol.model.ListTable getTable() {
        return table;
    }

    public String getTotalNums() {
        return totalNums;
    }
}
