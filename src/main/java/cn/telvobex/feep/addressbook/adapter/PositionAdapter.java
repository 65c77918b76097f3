/*
 * Lists job positions for single choice, marking the entry whose position string equals the
 * selected one with a check icon and accent color. It shares the row layout and CheckableHolder
 * with DepartmentSelectAdapter. Here the position string is both the match key and the displayed
 * text.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.addressbook.model.Position;

import com.renvetia.parksonline.R;

public class PositionAdapter extends SelectableListAdapter<Position> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckableHolder holder;
        // The row's tag holds the CheckableHolder created with it, so recycled rows reuse it.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_address_book_position, null);
            holder = new CheckableHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CheckableHolder) convertView.getTag();
        }

        Position data = items.get(position);
        // Matching is by the position string through TextUtils.equals, so entries with equal
        // strings are all checked.
        if (selectedItem != null && TextUtils.equals(data.position, selectedItem.position)) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.nameText.setTextColor(
                    parent.getContext()
                            .getResources()
                            .getColor(com.hyphenate.chatui.R.color.defaultColorAccent));
        } else {
            // INVISIBLE keeps the icon's space, and the color is reset so recycled rows lose an
            // earlier highlight.
            holder.checkIcon.setVisibility(View.INVISIBLE);
            holder.nameText.setTextColor(
                    parent.getContext()
                            .getResources()
                            .getColor(com.hyphenate.chatui.R.color.text_bright_color));
        }

        holder.nameText.setText(data.position);

        return convertView;
    }

}
