/*
 * Renders each BusinessAnalysisVO as a list row through a data-binding layout, reusing it via a
 * holder kept in the row's tag. Each row gets a marker colour picked by position and a
 * year-on-year line with an up or down icon chosen from the item's trend, and the binding fills
 * the remaining fields.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.business.BusinessAnalysisVO;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BusAnalysisItemBinding;

public class BusinessAnalysisAdapter extends BaseListAdapter<BusinessAnalysisVO> {

    /**
     * Seven-entry palette indexed by position modulo 7, so the cycle repeats; for position 9, 9 %
     * 7 = 2 picks the third entry.
     */
    private String[] colors = new String[]{"#d87a80", "#2ec7c9", "#b6a2de", "#5ab1ef", "#ffb980", "#d87a80", "#2ec7c9"};
    private Context context;

    public BusinessAnalysisAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalysisHolder holder = null;
        // No view to recycle: inflate once and tag the root with its holder so later calls reach
        // the binding from the recycled view.
        if (convertView == null) {
            holder = new AnalysisHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_analysis_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (AnalysisHolder) convertView.getTag();
        }
        holder.binding.titleIcon.setBackgroundColor(Color.parseColor(colors[position % 7]));
        // Only the exact string "UP" counts as growth; any other value, including null, shows the
        // decrease text and down icon.
        if ("UP".equals(getItems().get(position).getTbTrend())) {
            holder.binding.secondTitle.setText("同比增长" + getItems().get(position).getTbWithPre() + "%");
            holder.binding.levelIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.yq_icon_analysis_up));
        } else {
            holder.binding.secondTitle.setText("同比下降" + getItems().get(position).getTbWithPre() + "%");
            holder.binding.levelIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.yq_icon_analysis_dowm));
        }
        holder.binding.setBusinessAnalysis(items.get(position));
        // Applies the item now rather than on the next frame, so a recycled row does not briefly
        // show the previous item.
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }


    public static class AnalysisHolder {
        public BusAnalysisItemBinding binding;
    }

}
