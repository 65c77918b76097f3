package cn.telvobex.android.library.view.addressbooklistview.been;

import cn.telvobex.android.protocol.model.AddressBookItem;

public class AddressBookListItem {

    private AddressBookItem addressBookItem;

    public AddressBookItem getAddressBookItem() {
        return addressBookItem;
    }

    public void setAddressBookItem(AddressBookItem addressBookItem) {
        this.addressBookItem = addressBookItem;
    }
}
