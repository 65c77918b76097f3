/*
 * Draws one histogram row per distribution entry in a RecyclerView. For each bound row, the done,
 * doing and undo strings are parsed to doubles. They go, with three fixed colors and a dark
 * background, into a HistogramVO built through its builder. The histogram total is whatever value
 * was last passed to setDataType.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.servicecenter.ServiceDistributeResponse;
import cn.renvetia.support.view.Histogram.HistogramVO;
import cn.renvetia.support.view.Histogram.HistogramVO.HistogramVOBuilder;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceDistributeChartItemBinding;

/**
 * 绘制直方统计图
 */
public class DistributeChartAdapter extends BaseRecyclerAdapter<ServiceDistributeResponse.ListBean> {

    private Context context;

    /**
     * One color per value, in the same order as the values array built in bindItemViewHolder:
     * done, doing, undo.
     */
    private String[] colors = {"#75c8e9", "#f0b367", "#e55f5a"};

    /**
     * Passed as the histogram total on every bind. It is 0 until setDataType is called, and a new
     * value reaches only rows bound after the change.
     */
    private int dataType;

    public DistributeChartAdapter(Context context) {
        super(context);
        this.context = context;

        updateFootState(2);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ServiceDistributeChartItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_distribute_chart_item, parent, false);
        ChartViewHolder holder = new ChartViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        ChartViewHolder chartViewHolder = (ChartViewHolder) holder;

        ServiceDistributeResponse.ListBean bean = getItems().get(position);

        chartViewHolder.binding.setItem(bean);

        // Double.parseDouble throws NumberFormatException for a non-numeric string and
        // NullPointerException for null, so each of the three counts must arrive as a numeric
        // string.
        double[] values = {Double.parseDouble(bean.getDone()), Double.parseDouble(bean.getDoing()), Double.parseDouble(bean.getUndo())};

        HistogramVO histogramVO = new HistogramVOBuilder()
                .setTotal(dataType)
                .setValues(values)
                .setColors(colors)
                .setBackgroundColor("#373e44")
                .build();
        chartViewHolder.binding.histogram.setHistogramVO(histogramVO);
        // Flushes the bean into the row's bound views in the same pass as the histogram update,
        // instead of waiting for the next frame.
        chartViewHolder.binding.executePendingBindings();
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /******************
     *****数据绑定*****
     ******************/
    public static class ChartViewHolder extends RecyclerView.ViewHolder {

        public ServiceDistributeChartItemBinding binding;

        public ChartViewHolder(View itemView) {
            super(itemView);
        }
    }
}
