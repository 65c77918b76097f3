package cn.telvobex.android.library.view.addressbooklistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AddressBookListView extends ListView {

    public static boolean isSearchMode;

    public AddressBookListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
