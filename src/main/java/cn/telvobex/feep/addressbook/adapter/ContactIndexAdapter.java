/*
 * Shows contacts as an alphabetical list with a letter header above the first row of each pinyin
 * initial, plus lookup tables that let an index jump to rows. buildIndex fills three SparseArrays
 * from a contact list. The first maps each pinyin initial to its first row, the second maps it to
 * the distinct first name characters under it, and the third maps each name character to its first
 * row. getPositionForLetter, getLetterNames and getPositionForName read them back, giving -1 or
 * null for keys never seen. Positions come from the list passed to buildIndex, so it needs the
 * same list, in the same order, as setContacts.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.image.transform.ImageLoader;

import com.hyphenate.chatui.R;

import java.util.ArrayList;
import java.util.List;

public class ContactIndexAdapter extends ContactBaseAdapter {

    /**
     * Pinyin initial, as a char code, mapped to the first row that uses it.
     */
    private final SparseArray<Integer> letterPositions = new SparseArray<>();
    /**
     * Pinyin initial mapped to the distinct first characters of names under it, in list order.
     */
    private final SparseArray<List<String>> letterNames = new SparseArray<>();
    /**
     * First character of a name mapped to the first row whose name starts with it.
     */
    private final SparseArray<Integer> namePositions = new SparseArray<>();

    public ContactIndexAdapter(Context context) {
        super(context);
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContactViewHolder viewHolder = (ContactViewHolder) holder;
        final ContactInfo2 contact = contacts.get(position);

        ImageLoader.loadAvatar(context, viewHolder.avatar,
                baseUrl + contact.imageHref,
                contact.userId, contact.name);

        viewHolder.nameText.setText(contact.name);

        // An empty or null deptName drops the prefix and its dash, leaving just the position.
        String deptName = TextUtils.isEmpty(contact.deptName) ? "" : contact.deptName + "-";
        viewHolder.positionText.setText(deptName + contact.position);

        // Needs a non-empty pinyin, since charAt(0) on an empty string throws
        // StringIndexOutOfBoundsException. Letters are lower-cased for comparison and upper-cased
        // for display.
        char firstLetter = contact.pinyin.toLowerCase().charAt(0);
        // The header shows on row 0 and wherever the initial differs from the row above. Example
        // with pinyin li, liu, ma: row 0 shows L, row 1 hides it and row 2 shows M. Rows must be
        // sorted by pinyin for each letter to appear once.
        if (position == 0) {
            viewHolder.indexLetter.setVisibility(View.VISIBLE);
            viewHolder.indexLetter.setText(Character.toUpperCase(firstLetter) + "");
        } else {
            ContactInfo2 previous = contacts.get(position - 1);
            char previousFirstChar = previous.pinyin.toLowerCase().charAt(0);
            if (firstLetter == previousFirstChar) {
                viewHolder.indexLetter.setVisibility(View.GONE);
            } else {
                viewHolder.indexLetter.setVisibility(View.VISIBLE);
                viewHolder.indexLetter.setText(Character.toUpperCase(firstLetter) + "");
            }
        }

        // Disabled contacts get the no_choice drawable. Others get a checked or unchecked drawable
        // depending on whether the selected list contains them.
        viewHolder.checkIcon.setVisibility(multiSelectMode ? View.VISIBLE : View.GONE);
        if (multiSelectMode) {
            if (getDisabledContacts().contains(contact)) {
                int disableIcon = getDisabledContacts().contains(contact) ?
                        com.renvetia.parksonline.R.drawable.no_choice : R.drawable.no_select_check;
                viewHolder.checkIcon.setImageResource(disableIcon);
            } else {
                int checkedIcon = getSelectedContacts().contains(contact) ? R.drawable.node_current_icon : R.drawable.no_select_check;
                viewHolder.checkIcon.setImageResource(checkedIcon);
            }
        }

        // Taps on disabled contacts are ignored; the reported position is the one captured when
        // the row was bound.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null && !getDisabledContacts().contains(contact)) {
                clickListener.onItemClick(contact, position);
            }
        });
    }

    /**
     * Returns -1 for a letter not indexed. Keys are the raw first pinyin characters stored by
     * buildIndex, which does not change their case.
     */
    public int getPositionForLetter(int letter) {
        if (letterPositions.indexOfKey(letter) < 0) {
            return -1;
        }
        return letterPositions.get(letter);
    }

    public List<String> getLetterNames(int letter) {
        if (letterNames.indexOfKey(letter) < 0) {
            return null;
        }
        return letterNames.get(letter);
    }

    public int getPositionForName(int c) {
        if (namePositions.indexOfKey(c) < 0) {
            return -1;
        }
        return namePositions.get(c);
    }

    /**
     * Null or empty input returns before the clear calls, so the previous index stays. Otherwise
     * the index is rebuilt from scratch, adding one to every position when hasHeaderView() is
     * true. Example with pinyin li, liu, ma and names starting 李, 刘, 马, no header: l maps to 0
     * with [李, 刘] and m maps to 2 with [马]; 李, 刘, 马 map to 0, 1, 2. With a header the positions
     * become l 1, m 3 and 1, 2, 3.
     */
    public void buildIndex(List<ContactInfo2> items) {
        if (MiscUtils.isCollectionEmpty(items)) return;

        int count = items.size();
        letterPositions.clear();
        letterNames.clear();
        namePositions.clear();

        for (int i = 0; i < count; i++) {
            ContactInfo2 item = items.get(i);
            // Both pinyin and name must be non-empty or charAt throws.
            char c = item.pinyin.charAt(0);
            char name = item.name.charAt(0);
            String sName = name + "";

            if (letterPositions.indexOfKey(c) < 0) {
                letterPositions.put(c, hasHeaderView() ? i + 1 : i);
                List<String> names = new ArrayList<>();
                names.add(name + "");
                letterNames.put(c, names);
            } else {
                List<String> names = letterNames.get(c);
                if (!names.contains(sName)) {
                    names.add(sName);
                }
            }

            // Only the first row for each name character is kept.
            if (namePositions.indexOfKey(name) < 0) {
                namePositions.put(name, hasHeaderView() ? i + 1 : i);
            }
        }
    }

}
