/*
 * Turns monthly receivable amounts into horizontal histogram bars, one per RecyclerView row, and
 * produces matching axis labels. buildChartData converts response entries into bar data that share
 * one scale bound and reports six labels to the labels listener. It returns the list without
 * storing it, so the bars shown are whatever items the base adapter holds; bindItemViewHolder
 * hands each one to its row's histogram view.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.industry.adapter.ColorPalette;
import cn.renvetia.model.protocol.property.PropertyReceivableResponse;
import cn.renvetia.support.util.ScaleUtils;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.HistogramHorizontalView;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyReceivableItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * ===============================================
 * 功能: 应收款图表适配器
 * ===============================================
 */

public class ReceivableChartAdapter extends BaseRecyclerAdapter<HistogramHorizontalView.HorizontalHistogramData> {
    private Context context;
    private OnChartLabelsListener labelsListener;

    public ReceivableChartAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PropertyReceivableItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_property_receivable_item, parent, false);
        ReceivableViewHolder viewHolder = new ReceivableViewHolder(mBinding.getRoot());
        viewHolder.binding = mBinding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReceivableViewHolder viewHolder = (ReceivableViewHolder) holder;
        final HistogramHorizontalView.HorizontalHistogramData item = getItem(position);
        viewHolder.binding.histogram.setHistogramViewVO(item);
        viewHolder.binding.executePendingBindings();
    }

    /**
     * Label list shared across builds; the listener receives this same object, which the next
     * build clears and refills.
     */
    List<String> axisLabels = new ArrayList<>();

    public List<HistogramHorizontalView.HorizontalHistogramData> buildChartData(List<PropertyReceivableResponse.DetailBean.ChartsListBean> data) {
        List<HistogramHorizontalView.HorizontalHistogramData> chartDataList = null;
        // A null or empty input returns null, leaves the labels untouched and does not call the
        // listener.
        if (data != null && data.size() != 0) {
            double[] values = new double[data.size()];
            int flag = 0;
            for (PropertyReceivableResponse.DetailBean.ChartsListBean bean : data) {
                double value = StringUtils.toDouble(bean.getAmount());
                values[flag] = value;
                flag++;
            }
            // A single bound from ScaleUtils is used for the labels and passed to every bar, so
            // bars and labels use the same scale.
            int bound = ScaleUtils.calculateScaleStep(values);
            axisLabels.clear();
            for (int i = 0; i < 6; i++) {
                // Builds six labels from 0 to the bound, multiplying before the integer division
                // by 5. A bound of 12 gives 0, 2, 4, 7, 9, 12; a bound of 1000 gives 0, 200, 400,
                // 600, 800, 1000.
                axisLabels.add(i * bound / 5 + "");
            }

            if (labelsListener != null) {
                labelsListener.onLabelsChanged(axisLabels);
            }

            chartDataList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                PropertyReceivableResponse.DetailBean.ChartsListBean bean = data.get(i);
                // Each bar gets its month, its amount, the shared bound and a palette colour
                // picked by its index.
                HistogramHorizontalView.HorizontalHistogramData chartData =
                        new HistogramHorizontalView.HorizontalHistogramData("hh", bean.getMonth(), StringUtils.toDouble(bean.getAmount()), bound, ColorPalette.getColor(i));
                chartDataList.add(chartData);
            }
        }
        return chartDataList;
    }

    public static class ReceivableViewHolder extends RecyclerView.ViewHolder {
        private PropertyReceivableItemBinding binding;

        public ReceivableViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setLabelsListener(OnChartLabelsListener labelsListener) {
        this.labelsListener = labelsListener;
    }

    public interface OnChartLabelsListener {
        void onLabelsChanged(List<String> labels);
    }
}
