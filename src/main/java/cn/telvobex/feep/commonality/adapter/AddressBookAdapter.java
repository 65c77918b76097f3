/*
 * Adapts a list of address-book entries to rows that each hold one Avatar view inside a
 * FrameLayout. setListItems takes the new entries, keeps the list items and their inner
 * AddressBookItems in two lists side by side, and handles an empty result according to listType
 * and the list view's search mode. getView reads the inner item at the same position to set the
 * avatar's name and data. Names are first passed through normalizeName, which maps full-width
 * punctuation to ASCII and drops corner brackets.
 */
package cn.telvobex.feep.commonality.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.telvobex.android.library.view.addressbooklistview.AddressBookListView;
import cn.telvobex.android.library.view.addressbooklistview.adapter.AddressBookBaseAdapter;
import cn.telvobex.android.library.view.addressbooklistview.been.AddressBookListItem;
import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.feep.collaboration.view.Avatar;
import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AddressBookAdapter extends AddressBookBaseAdapter {

    private final Context context;
    private int listType = 1;
    /**
     * listItems and addressItems are filled and cleared together, so index i in one matches index
     * i in the other.
     */
    private final List<AddressBookListItem> listItems = new ArrayList<>();
    private final List<AddressBookItem> addressItems = new ArrayList<>();
    private Handler handler;
    private boolean suppressEmptyToast = false;

    /**
     * The private constructor sets context and a listType of 1; this one then replaces listType
     * and adds the handler and the toast flag.
     */
    public AddressBookAdapter(Context context, Handler handler, boolean suppressEmptyToast, int listType) {
        this(context);
        this.handler = handler;
        this.suppressEmptyToast = suppressEmptyToast;
        this.listType = listType;
    }

    @Override
    public AddressBookListItem getListItem(int position) {
        return listItems == null ? null : listItems.get(position);
    }

    private AddressBookAdapter(Context context) {
        this.context = context;
        this.listType = 1;
    }

    @Override
    public int getCount() {
        return listItems == null ? 0 : listItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getListItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are built here only as a FrameLayout whose child 0 is an Avatar, which is what the
     * reuse branch casts back to.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Avatar avatar;
        if (convertView == null) {
            avatar = new Avatar(listType, context);
            FrameLayout frame = new FrameLayout(context);
            // When suppressEmptyToast is set, the row is mdp_60 tall; otherwise it is mdp_48.
            FrameLayout.LayoutParams params = suppressEmptyToast ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.mdp_60)) : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.mdp_48));
            frame.addView(avatar, params);
            convertView = frame;
        } else {            // reuse avatar
            FrameLayout frame = (FrameLayout) convertView;
            avatar = (Avatar) frame.getChildAt(0);
        }

        // Reads from addressItems, so it depends on that list being filled in step with listItems.
        FEEnum.AddressBookItemType type = addressItems.get(position).getType();
        avatar.setName(normalizeName(addressItems.get(position).getName()));
        avatar.setAddressBookItemData(type, addressItems.get(position));
        return convertView;
    }

    /**
     * An empty list for listType 1 or 5, or for type 4 outside search mode, sends message 10011
     * and may show a toast, but leaves both lists as they were. An empty list in search mode
     * clears them. Null also clears them. Any other list replaces their contents.
     */
    @Override
    public void setListItems(ArrayList<AddressBookListItem> items) {
        if (items != null) {
            if (items.size() == 0 && (listType == 1 || listType == 5)) {
                if (handler != null) {
                    handler.sendEmptyMessage(10011);
                }
                if (!suppressEmptyToast) {
                    ToastUtil.showToast(context.getResources().getString(com.renvetia.parksonline.R.string.result_not_found));
                }
            } else if (items.size() == 0 && listType == 4 && !AddressBookListView.isSearchMode) {
                if (handler != null) {
                    handler.sendEmptyMessage(10011);
                }
                if (!suppressEmptyToast) {
                    ToastUtil.showToast(context.getResources().getString(com.renvetia.parksonline.R.string.result_not_found));
                }
            } else if (items.size() == 0 && AddressBookListView.isSearchMode) {
                // Reached only when the list is empty and listType is not 1 or 5, which the first
                // branch already took.
                listItems.clear();
                addressItems.clear();
            } else {
                listItems.clear();
                addressItems.clear();
                listItems.addAll(items);
                for (AddressBookListItem item : items) {
                    addressItems.add(item.getAddressBookItem());
                }
            }
        } else {
            listItems.clear();
            addressItems.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * name must not be null. For example, "【A】：B『C』 " becomes "[A]:B『C』 ", then "[A]:BC " after
     * the corner brackets go, then "[A]:BC" after trim.
     */
    public static String normalizeName(String name) {
        String tempDisplayName = name
                .replaceAll("【", "[")
                .replaceAll("】", "]")
                .replaceAll("！", "!")
                .replaceAll("：", ":");

        Pattern p = Pattern.compile("[『』]");
        Matcher m = p.matcher(tempDisplayName);
        return m.replaceAll("").trim();
    }
}
