/*
 * Fills a department filter list with one TextView per row and highlights the row whose deptId
 * equals the selected department's; items and selection come from SelectableListAdapter.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feep.addressbook.model.Department;

import com.renvetia.parksonline.R;

public class DepartmentFilterAdapter extends SelectableListAdapter<Department> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as is, so background and text are set on every call to clear
        // anything left from an earlier department.
        View root = convertView;
        if (convertView == null) {
            root = View.inflate(parent.getContext(), R.layout.item_address_book_filter, null);
        }

        Department data = items.get(position);
        // TextUtils.equals treats two nulls as equal, so a selected item with a null deptId
        // matches every row whose deptId is null.
        if (selectedItem != null && TextUtils.equals(data.deptId, selectedItem.deptId)) {
            root.setBackgroundColor(parent.getResources().getColor(R.color.ab_pop_sub_dept_bg));
        } else {
            // setBackground exists from API 16; older devices use setBackgroundDrawable with the
            // same selector.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                root.setBackground(parent.getResources().getDrawable(R.drawable.address_book_department_selector));
            } else {
                root.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.address_book_department_selector));
            }
        }

        // The inflated layout's root is the TextView itself, so this cast depends on that layout.
        TextView tvDeptName = (TextView) root;
        tvDeptName.setText(data.name);

        return root;
    }


}
