/*
 * Renders one histogram row per ServiceAnalyseResponse.ListBean. The done, doing and undo counts
 * become a value array, drawn with a fixed palette on a dark background. The chart's total comes
 * from titleResId, which the caller sets with setTitleResId before rows are bound.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.servicecenter.ServiceAnalyseResponse;
import cn.renvetia.support.view.Histogram.HistogramVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceAnalyseChartItemBinding;

/**
 * 报表adapter
 */
public class ServiceAnalyseChartAdapter extends BaseRecyclerAdapter<ServiceAnalyseResponse.ListBean> {
    private Context context;
    /**
     * Three colors, listed in the same order as the done, doing and undo values built in
     * bindItemViewHolder.
     */
    private String colors[] = new String[]{"#75c8e9", "#f0b367", "#e55f5a"};
    /**
     * Passed to each histogram as its total. It stays 0 until setTitleResId is called, and only
     * rows bound after that call pick up a new value.
     */
    private int titleResId;

    public ServiceAnalyseChartAdapter(Context context) {
        super(context);
        this.context = context;
        updateFootState(2);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ServiceAnalyseChartItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_analyse_chart_item, parent, false);
        ChartViewHolder viewHolder = new ChartViewHolder(itemBinding.getRoot());
        viewHolder.binding = itemBinding;
        return viewHolder;
    }

    public static class ChartViewHolder extends RecyclerView.ViewHolder {
        public ServiceAnalyseChartItemBinding binding;

        public ChartViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int i) {
        ChartViewHolder viewHolder = (ChartViewHolder) holder;
        ServiceAnalyseResponse.ListBean result = getItems().get(i);
        viewHolder.binding.setListItem(result);
        // The three strings must parse as numbers: "5", "2" and "0" give {5.0, 2.0, 0.0}, while
        // null or non-numeric text makes Double.parseDouble throw.
        double[] value = new double[]{Double.parseDouble(result.getDone()), Double.parseDouble(result.getDoing()), Double.parseDouble(result.getUndo())};
        viewHolder.binding.histogram.setHistogramVO(new HistogramVO.HistogramVOBuilder().
                setTotal(titleResId).
                setValues(value).
                setColors(colors).
                setBackgroundColor("#373e44").
                build());
        // Applies the bound item immediately rather than on the next frame.
        viewHolder.binding.executePendingBindings();
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }
}
