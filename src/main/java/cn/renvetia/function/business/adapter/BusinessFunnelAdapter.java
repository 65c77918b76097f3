/*
 * Renders each BusinessFunnelVO as a list row through a data-binding layout, reusing it via a
 * holder stored in the row's tag. A position-based colour marks each row, and the item's trend
 * picks the year-on-year growth or decline text and matching icon before the binding fills the
 * rest.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.business.BusinessFunnelVO;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.FunnelItemBinding;

public class BusinessFunnelAdapter extends BaseListAdapter<BusinessFunnelVO> {

    private Context context;

    /**
     * Indexed by position modulo 7; the last two entries are equal, so positions 5 and 6 share a
     * marker, and position 8 (8 % 7 = 1) repeats position 1.
     */
    private String[] colors = new String[]{"#ffb980", "#2ec7c9", "#d87a80", "#b6a2de", "#5ab1ef", "#A8ADB2", "#A8ADB2"};

    public BusinessFunnelAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        FunnelHolder holder = null;
        // First use of this row: inflate and store the holder in the root's tag so a recycled view
        // yields its binding.
        if (convertView == null) {
            holder = new FunnelHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_funnel_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (FunnelHolder) convertView.getTag();
        }
        holder.binding.titleColor.setBackgroundColor(Color.parseColor(colors[position % 7]));
        // Only the exact string "UP" gives the growth text; null or any other value gives the
        // decline text and down icon.
        if ("UP".equals(getItems().get(position).getTbTrend())) {

            holder.binding.secondTitle.setText("同比增长" + getItems().get(position).getTbWithPre() + "%");
            holder.binding.level.setImageDrawable(context.getResources().getDrawable(R.drawable.yq_icon_analysis_up));
        } else {
            holder.binding.secondTitle.setText("同比下降" + getItems().get(position).getTbWithPre() + "%");
            holder.binding.level.setImageDrawable(context.getResources().getDrawable(R.drawable.yq_icon_analysis_dowm));
        }
        holder.binding.setFunnel(items.get(position));

        // Applies the bound item at once so a reused row shows no stale values.
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    /**
     * 漏斗Holder
     */
    public static class FunnelHolder {
        public FunnelItemBinding binding;
    }

}
