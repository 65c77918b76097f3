package cn.telvobex.feep.main;

import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class ExternalContactListResponse extends ResponseContent {
    private List<AddressBookItem> list;

    public List<AddressBookItem> getList() {
        return list;
    }
}
