/*
 * Turns a list of distribution entries into vertical histogram bars, one per entry, shown in a
 * RecyclerView. setDistributeData reads every entry's total as a double, gets one scale step from
 * all of them, and then builds each bar. A bar holds the total followed by a unit suffix as its
 * label, the entry name, the numeric value, the shared scale and a palette color by index. It then
 * replaces the adapter's items. Each bind hands one ready bar to the row's histogram view.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryDistributeVO;
import cn.renvetia.support.util.ScaleUtils;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.HistogramView;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.VerticalHistogramItemBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter whose items are finished histogram bars; building them from raw entries is done in
 * setDistributeData.
 */
public class IndustryDistributeAdapter extends BaseRecyclerAdapter<HistogramView.HistogramData> {

    private Context context;

    public IndustryDistributeAdapter(Context context) {
        super(context);
        this.context = context;
        // Sets the base adapter's footer state at construction, before any data arrives.
        updateFootState(2);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        VerticalHistogramItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_chart_vertical_histogram_item, parent, false);
        ChartViewHolder holder = new ChartViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder vh, int position) {
        ChartViewHolder holder = (ChartViewHolder) vh;
        // Each bar object already holds its value, scale and color, so binding only hands it to
        // the histogram view.
        holder.binding.histogram.setHistogramViewVO(getItem(position));
        holder.binding.executePendingBindings();
    }

    public static class ChartViewHolder extends RecyclerView.ViewHolder {
        public VerticalHistogramItemBinding binding;

        public ChartViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A null or empty list returns at once, so the bars already shown stay in place.
     */
    public void setDistributeData(List<IndustryDistributeVO> chartData) {
        if (chartData == null || chartData.size() == 0) {
            return;
        }

        //collect values
        IndustryDistributeVO se;
        double[] values = new double[chartData.size()];
        int i = 0;
        // The first pass gathers all values before any bar is built, because the scale step
        // depends on the whole set.
        for (Iterator<IndustryDistributeVO> it = chartData.iterator(); it.hasNext(); ) {
            se = it.next();
            values[i] = StringUtils.toDouble(se.getTotal());
            i++;
        }

        //calculate scale step
        int scale = ScaleUtils.calculateScaleStep(values);

        //construct data model
        List<HistogramView.HistogramData> hData = new ArrayList<>();

        //fill data
        for (i = 0; i < chartData.size(); i++) {
            se = chartData.get(i);
            // The label is the total followed by a fixed unit suffix, so a total of 12 shows as
            // 12家. The color comes from the index: the sixth entry, i = 5, wraps back to the first
            // palette color.
            hData.add(new HistogramView.HistogramData(se.getTotal() + "家", se.getName()
                    , StringUtils.toDouble(se.getTotal()), scale, ColorPalette.getColor(i)));
        }

        // Swaps in the new bars all at once, in the same order as the input list.
        replaceItems(hData);
    }
}
