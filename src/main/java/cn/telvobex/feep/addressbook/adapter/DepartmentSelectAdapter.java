/*
 * Lists departments for single choice, showing a check icon and accent text color on the
 * department whose deptId equals the selected one. It shares item_address_book_position and
 * CheckableHolder with PositionAdapter and keeps the holder in the row's tag for reuse.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.addressbook.model.Department;

import com.renvetia.parksonline.R;

public class DepartmentSelectAdapter extends SelectableListAdapter<Department> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckableHolder holder;
        // A new row stores its holder as the tag and a recycled row reads it back, so the tag must
        // only ever hold a CheckableHolder.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_address_book_position, null);
            holder = new CheckableHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CheckableHolder) convertView.getTag();
        }

        Department data = items.get(position);
        // Both branches set visibility and color because recycled rows keep whatever the previous
        // department left. INVISIBLE keeps the icon's space so names stay aligned.
        if (selectedItem != null && TextUtils.equals(data.deptId, selectedItem.deptId)) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.nameText.setTextColor(
                    parent.getContext()
                            .getResources()
                            .getColor(com.hyphenate.chatui.R.color.defaultColorAccent));
        } else {
            holder.checkIcon.setVisibility(View.INVISIBLE);
            holder.nameText.setTextColor(
                    parent.getContext()
                            .getResources()
                            .getColor(com.hyphenate.chatui.R.color.text_bright_color));
        }

        holder.nameText.setText(data.name);

        return convertView;
    }

}
