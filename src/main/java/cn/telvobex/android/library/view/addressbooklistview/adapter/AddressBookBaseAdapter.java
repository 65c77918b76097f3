package cn.telvobex.android.library.view.addressbooklistview.adapter;

import android.widget.BaseAdapter;

import cn.telvobex.android.library.view.addressbooklistview.been.AddressBookListItem;

import java.util.ArrayList;

public abstract class AddressBookBaseAdapter extends BaseAdapter {

    public abstract AddressBookListItem getListItem(int position);

    public abstract void setListItems(ArrayList<AddressBookListItem> items);
}
