/*
 * Binds address book entries to list rows in one of two modes. In mode 0 a row may show a
 * three-state checkbox, and in mode 1 each row shows a delete button. Tapping either control
 * reports the row's item and the mode to the SelectionListener. The listener also supplies the
 * current selection, item equality and item lookup. checkedStates holds one flag per item:
 * setListItems rebuilds it from the listener's selection, toggleItem flips it, and getView reads
 * it to draw each checkbox.
 */
package cn.telvobex.feep.form.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.android.library.view.DeleteButton;
import cn.telvobex.android.library.view.addressbooklistview.adapter.AddressBookBaseAdapter;
import cn.telvobex.android.library.view.addressbooklistview.been.AddressBookListItem;
import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.feep.commonality.view.ThreeStateCheckBox;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.form.FormPersonChooseActivity;

import com.renvetia.parksonline.R;

import java.util.ArrayList;

public class AddressBookAdapter extends AddressBookBaseAdapter {

    private final boolean singleSelect;
    private final FEEnum.AddressBookItemType itemType;
    private final FormPersonChooseActivity.SelectionListener listener;

    // 0: 勾选模式, 1: 删除模式
    private int selectMode = 0;
    /**
     * Runs parallel to items, so checkedStates.get(i) is the check flag for row i. Only
     * clearChecked sizes it, so in mode 0 it must be rebuilt whenever items changes.
     */
    private final ArrayList<Boolean> checkedStates = new ArrayList<Boolean>();
    private final Context context;
    private ArrayList<AddressBookListItem> items = new ArrayList<AddressBookListItem>();

    public AddressBookAdapter(Context context, int selectMode, FormPersonChooseActivity.SelectionListener listener) {
        this(context, selectMode, false, FEEnum.AddressBookItemType.AddressBookItemTypePerson, listener);
    }

    public AddressBookAdapter(Context context, int selectMode, boolean singleSelect,
                              FEEnum.AddressBookItemType itemType, FormPersonChooseActivity.SelectionListener listener) {
        this.context = context;
        this.selectMode = selectMode;
        this.singleSelect = singleSelect;
        this.itemType = itemType;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list, which setListItems(null) can leave, counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getListItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AddressBookViewHolder holder = null;
        if (convertView == null) {
            holder = new AddressBookViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.form_list_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.form_list_item_name);
            holder.checkBox = (ThreeStateCheckBox) convertView.findViewById(R.id.form_list_item_checkbox);
            holder.deleteButton = (DeleteButton) convertView.findViewById(R.id.form_list_item_delete);
            convertView.setTag(holder);
        } else {
            holder = (AddressBookViewHolder) convertView.getTag();
        }

        // The inner entry may be null. In that case the name text keeps whatever the recycled view
        // last showed.
        final AddressBookItem subItem = items.get(position).getAddressBookItem();
        if (subItem != null) {
            holder.nameText.setText(subItem.getName());
        }

        convertView.setBackgroundResource(R.drawable.listview_item_bg);
        if (selectMode == 0) {
            // With no inner entry, the row's type is taken as null, so it differs from itemType.
            FEEnum.AddressBookItemType myType = subItem != null ? subItem.getType() : null;
            if (itemType != myType && isPersonOrPosition()) {// 不是员工，不显示checkBox
                holder.deleteButton.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
                // INVISIBLE hides the delete button but keeps its space in the layout.
                holder.deleteButton.setVisibility(View.INVISIBLE);
            }

            // Throws if checkedStates has no entry for this position, so setListItems must have
            // run in mode 0 for the current items.
            boolean isChecked = checkedStates.get(position);
            holder.checkBox.setCheckStateType(isChecked ? 1 : 0);
            // Listeners are set again on every bind because rows are recycled, and each one
            // captures this call's position.
            holder.checkBox.setOnCheckStateListener(new ThreeStateCheckBox.OnCheckStateListener() {
                @Override
                public void onCheckStateChange(View v, int state) {
                    listener.onItemSelected(items.get(position), selectMode);
                }
            });

        } else if (selectMode == 1) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.INVISIBLE);

            holder.deleteButton.setOnConfirmClickListener(new DeleteButton.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(View v) {
                    listener.onItemSelected(items.get(position), selectMode);
                }
            });
        }

        return convertView;
    }

    @Override
    public AddressBookListItem getListItem(int position) {
        return items.get(position);
    }

    @Override
    public void setListItems(ArrayList<AddressBookListItem> listItems) {
        this.items = listItems;

        // Only mode 0 tracks check flags; in mode 1, checkedStates is left unchanged.
        if (selectMode == 0) {
            clearChecked();
            if (this.items != null) {
                for (int i = 0; i < this.items.size(); i++) {
                    AddressBookListItem item = listItems.get(i);
                    ArrayList<AddressBookListItem> selectedItems = listener.getSelectedItems();
                    if (selectedItems != null) {
                        for (AddressBookListItem selectItem : selectedItems) {
                            // A row is checked when any selected item matches it by the listener's
                            // isSameItem. Duplicates in the selection just set the same flag
                            // again.
                            if (listener.isSameItem(selectItem, item)) {
                                checkedStates.set(i, true);
                            }
                        }
                    }

                }
            }
        }

        notifyDataSetChanged();
    }

    public void toggleItem(AddressBookListItem item) {
        int index = listener.indexOfItem(items, item);
        if (index != -1) {
            boolean isChecked = checkedStates.get(index);
            // When singleSelect is false, every flag is cleared first, so at most one row stays
            // checked. When it is true, other rows keep their state. For example, with rows 1 and
            // 3 checked and singleSelect false, toggling row 3 leaves no row checked, and toggling
            // row 2 leaves only row 2 checked.
            if (!singleSelect) {
                clearChecked();
            }
            checkedStates.set(index, !isChecked);
        } else { // 遍历一遍没有找到和传进来的item相对应的item，就说明要取消你
            // If the item is not in the list, only the first checked row, the one with the lowest
            // index, is unchecked.
            if (checkedStates != null) {
                int checkedIndex = checkedStates.indexOf(true); // 找到选中的那个
                if (checkedIndex != -1) {
                    checkedStates.set(checkedIndex, false); // 置为unCheckTag
                }
            }
        }
        notifyDataSetChanged();
    }

    private void clearChecked() {
        // With a null list, the old flags are kept as they are.
        if (items != null) {
            checkedStates.clear();
            for (int i = 0; i < items.size(); i++) {
                checkedStates.add(false);
            }
        }
    }

    class AddressBookViewHolder {
        TextView nameText;
        ThreeStateCheckBox checkBox;
        DeleteButton deleteButton;
    }

    /**
     * True when the adapter's own item type is person or position. That is when rows of any other
     * type lose both controls.
     */
    private boolean isPersonOrPosition() {
        return itemType == FEEnum.AddressBookItemType.AddressBookItemTypePerson
                || itemType == FEEnum.AddressBookItemType.AddressBookItemTypePosition;
    }

}
