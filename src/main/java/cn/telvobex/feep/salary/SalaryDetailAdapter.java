/*
 * Feeds a list of SalaryItem rows to a ListView: setItems replaces the list and asks the view to
 * redraw, and getView fills each row's key and value, then picks a divider by comparing the row's
 * type with the next row's. Consecutive rows of one type read as a group, with thin split lines
 * inside it and a bottom line where the type changes.
 */
package cn.telvobex.feep.salary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.salary.model.SalaryItem;

import com.renvetia.parksonline.R;

import java.util.List;

/**
 * 详情界面adapter
 */
public class SalaryDetailAdapter extends BaseAdapter {
    /**
     * Held by reference as passed in; null before setItems is called, in which case getCount
     * reports zero rows.
     */
    private List<SalaryItem> salaryItems;

    public void setItems(List<SalaryItem> items) {
        salaryItems = items;
        notifyDataSetChanged();
    }

    @Override public int getCount() {
        return MiscUtils.isCollectionEmpty(salaryItems) ? 0 : salaryItems.size();
    }

    @Override public Object getItem(int position) {
        return MiscUtils.isCollectionEmpty(salaryItems) ? null : salaryItems.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        DetailHolder holder;

        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_salary_detail, null);
            // The holder is cached in the view's tag so recycled rows skip the findViewById
            // lookups.
            convertView.setTag(holder = new DetailHolder(convertView));
        } else {
            holder = (DetailHolder) convertView.getTag();
        }

        SalaryItem data = salaryItems.get(position);

        holder.keyView.setText(data.key);

        // 类型 3 的值原样显示，其它类型按金额格式显示
        if (data.type == 3) {
            holder.valueView.setText(data.value);
        } else {
            holder.valueView.setText(BaseSalaryActivity.formatSalary(data.value));
        }

        SalaryItem next;
        if (position + 1 == salaryItems.size()) {
            next = null;
        } else {
            next = salaryItems.get(position + 1);
        }

        // The last row shows neither line, and any other row shows exactly one. For types 1, 1, 2,
        // row 0 gets the split line and row 1 the bottom line, since the type changes after it.
        if (next == null) {
            holder.splitLineView.setVisibility(View.GONE);
            holder.bottomLineView.setVisibility(View.GONE);
        } else {
            boolean inSameGroup = data.type == next.type;

            holder.splitLineView.setVisibility(inSameGroup ? View.VISIBLE : View.GONE);
            holder.bottomLineView.setVisibility(inSameGroup ? View.GONE : View.VISIBLE);
        }
        return convertView;
    }

    private class DetailHolder {
        private TextView keyView;
        private TextView valueView;
        private View splitLineView;
        private View bottomLineView;

        public DetailHolder(View convertView) {
            keyView = convertView.findViewById(R.id.tvSalaryKey);
            valueView = convertView.findViewById(R.id.tvSalaryValue);
            splitLineView = convertView.findViewById(R.id.viewSplitLine);
            bottomLineView = convertView.findViewById(R.id.viewSplitLine16);
        }
    }
}
