/*
 * Renders each asset-type entry as a single-bar histogram in a RecyclerView. createItemViewHolder
 * inflates a data-bound row and keeps its binding on the holder. bindItemViewHolder then binds the
 * item, parses its totals string into the one bar value and passes chartType as the histogram
 * total.
 */
package cn.renvetia.function.asset.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.asset.AssetTypeAnalysetResponse;
import cn.renvetia.support.view.Histogram.HistogramVO.HistogramVOBuilder;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetTypeChartItemBinding;

public class AssetChartAdapter extends BaseRecyclerAdapter<AssetTypeAnalysetResponse.ListBean> {

    private Context context;
    private int chartType;

    public AssetChartAdapter(Context context) {
        super(context);
        this.context = context;
        updateFootState(2);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The binding is stored on the holder so that binding a row reuses it rather than looking
        // views up again.
        AssetTypeChartItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_asset_analyse_chart_item, parent, false);
        ChartViewHolder viewHolder = new ChartViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChartViewHolder viewHolder = (ChartViewHolder) holder;
        AssetTypeAnalysetResponse.ListBean item = getItems().get(position);
        viewHolder.binding.setItem(item);
        // Double.parseDouble throws NumberFormatException for a non-numeric totals string and
        // NullPointerException for null, so every item needs a numeric totals value.
        double totals = Double.parseDouble(item.getTotals());
        // chartType is read at bind time, so rows already on screen keep their old total until
        // they are rebound.
        viewHolder.binding.chart.setHistogramVO(new HistogramVOBuilder()
                .setTotal(chartType)
                .setValues(new double[]{totals})
                .setColors(colors)
                .setBackgroundColor("#373e44")
                .build());
        // Applies the bindings now rather than on the next frame, so a recycled row never shows
        // the previous item's data.
        viewHolder.binding.executePendingBindings();
    }

    public static class ChartViewHolder extends RecyclerView.ViewHolder {

        public AssetTypeChartItemBinding binding;

        public ChartViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Only rows bound after this call see the new total.
     */
    public void setChartType(int chartType) {
        this.chartType = chartType;
    }

    /**
     * Instance initialisers run before the constructor body, so this array is set before any row
     * can be bound.
     */
    private String[] colors = {"#75c8e9", "#f0b367", "#e55f5a"};

}
