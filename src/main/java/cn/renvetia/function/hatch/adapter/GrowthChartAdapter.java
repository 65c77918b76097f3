/*
 * Shows HatchGrowthResponse.ListBean items in a RecyclerView, each row drawing a histogram that is
 * built at bind time from three numeric strings. colorIndex, set through setColorIndex, is shared
 * by every row and read only when a row is bound.
 */
package cn.renvetia.function.hatch.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.hatch.HatchGrowthResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchGrowthChartItemBinding;

public class GrowthChartAdapter extends BaseRecyclerAdapter<HatchGrowthResponse.ListBean> {
    private Context context;
    private int colorIndex;
    /**
     * Three colours, the same count as the three values each row hands to the histogram.
     */
    private String[] colors = new String[]{"#75c8e9", "#f0b367", "#e55f5a"};

    public GrowthChartAdapter(Context context) {
        super(context);
        this.context = context;
        updateFootState(2);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        HatchGrowthChartItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.yq_hatch_growth_chart_item,
                parent,
                false);
        GrowthChartViewHolder viewHolder = new GrowthChartViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GrowthChartViewHolder holder = (GrowthChartViewHolder) viewHolder;
        HatchGrowthResponse.ListBean item = getItems().get(position);
        holder.binding.setItem(item);

        // Each parse throws NumberFormatException for a non-numeric string and
        // NullPointerException for null, which stops the bind of this row.
        double out = Double.parseDouble(item.getOut());
        double speedup = Double.parseDouble(item.getSpeedup());
        double graduate = Double.parseDouble(item.getGraduate());

        double[] values = {out, speedup, graduate};
        // The builder gets colorIndex as its total, together with the three values and the colour
        // array.
        holder.binding.charView.setHistogramVO(new cn.renvetia.support.view.Histogram.HistogramVO.HistogramVOBuilder()
                .setTotal(colorIndex)
                .setValues(values)
                .setColors(colors)
                .setBackgroundColor("#373e44")
                .build());
        holder.binding.executePendingBindings();
    }

    /**
     * Triggers no redraw, so rows already bound keep the old value until they are bound again.
     */
    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public static class GrowthChartViewHolder extends RecyclerView.ViewHolder {
        public HatchGrowthChartItemBinding binding;

        public GrowthChartViewHolder(View itemView) {
            super(itemView);
        }
    }

}
