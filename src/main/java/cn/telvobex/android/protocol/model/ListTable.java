package cn.telvobex.android.protocol.model;

import java.util.List;

public class ListTable {
    private List<List<ListDataItem>> tableRows;

    public List<List<ListDataItem>> getTableRows() {
        return tableRows;
    }
}
