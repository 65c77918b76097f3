package cn.telvobex.android.protocol.entity;

import cn.telvobex.android.protocol.model.ReferenceItem;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class ReferenceItemsResponse extends ResponseContent {
    private List<ReferenceItem> items;

    public List<ReferenceItem> getItems() {
        return items;
    }
}
