/*
 * Renders month rows, each a Pair of a "year-month" key and an amount string. getView splits the
 * key on '-' to show a zero-padded month and the formatted amount. It shows the year only on the
 * first row of each year by comparing with the previous row, and shows the split line only when
 * the next row is in the same year. Because only neighbours are compared, rows must arrive grouped
 * by year for each year to appear once.
 */
package cn.telvobex.feep.salary;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.telvobex.feep.core.common.util.MiscUtils;

import com.renvetia.parksonline.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 列表界面adapter
 */
public class SalaryListAdapter extends BaseAdapter {
    private List<Pair<String, String>> pairs;
    private final DecimalFormat amountFormat = new DecimalFormat("###,###.00");
    /**
     * Pads to two digits, so 3 becomes "03".
     */
    private final DecimalFormat monthFormat = new DecimalFormat("00");

    public void setPairs(List<Pair<String, String>> pairs) {
        this.pairs = pairs;
        notifyDataSetChanged();
    }

    @Override public int getCount() {
        return MiscUtils.isCollectionEmpty(pairs) ? 0 : pairs.size();
    }

    @Override public Object getItem(int position) {
        return MiscUtils.isCollectionEmpty(pairs) ? null : pairs.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ListHolder holder;

        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_salary_list, null);
            convertView.setTag(holder = new ListHolder(convertView));
        } else {
            holder = (ListHolder) convertView.getTag();
        }

        Pair<String, String> data = pairs.get(position);

        // For "2020-3" this gives ["2020", "3"]; keys must contain a '-' since index 1 is read
        // below.
        String[] yearMonth = splitYearMonth(data.first);

        // The month part is parsed to an int and padded, so "3" shows as "03" followed by the
        // month label.
        holder.monthView.setText(
                monthFormat.format(MiscUtils.parseIntSafe(yearMonth[1])) + MiscUtils.getStringById(
                        R.string.salary_lbl_month));
        holder.valueView.setText(BaseSalaryActivity.formatSalary(data.second));
        holder.yearView.setText(yearMonth[0] + MiscUtils.getStringById(R.string.salary_lbl_year));

        // 上一个日期
        Pair<String, String> pre;
        if (position == 0) {
            pre = null;
        } else {
            pre = pairs.get(position - 1);
        }

        // 根据是否与上一个月份同一年来控制年份显示
        if (pre == null) { // 第一个年月永远显示
            holder.yearView.setVisibility(View.VISIBLE);
        } else {
            String[] preYearMonth = splitYearMonth(pre.first);
            // For keys 2020-01 then 2019-12, the second row's year differs from the previous
            // row's, so its year is shown.
            boolean sameYear = TextUtils.equals(yearMonth[0], preYearMonth[0]);
            holder.yearView.setVisibility(sameYear ? View.GONE : View.VISIBLE);
        }

        Pair<String, String> next;
        // The last row has no next one, so its split line is hidden.
        if (position + 1 == pairs.size()) {
            next = null;
        } else {
            next = pairs.get(position + 1);
        }

        if (next == null) {
            holder.splitLineView.setVisibility(View.GONE);
        } else {
            String[] nextYearMonth = splitYearMonth(next.first);

            // 根据是否与下一个月份同一年来控制分割线显示
            boolean sameYear = TextUtils.equals(yearMonth[0], nextYearMonth[0]);
            holder.splitLineView.setVisibility(sameYear ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }

    private String[] splitYearMonth(String yearMonth) {
        // String.split drops trailing empty strings, so "2020-" yields only ["2020"].
        return yearMonth.split("-");
    }

    private class ListHolder {
        private TextView yearView;
        private TextView monthView;
        private TextView valueView;
        private View splitLineView;

        public ListHolder(View convertView) {
            yearView = (TextView) convertView.findViewById(R.id.tvSalaryYear);
            monthView = (TextView) convertView.findViewById(R.id.tvSalaryMonth);
            valueView = (TextView) convertView.findViewById(R.id.tvSalaryValue);
            splitLineView = convertView.findViewById(R.id.viewSplitLine);
        }
    }
}
