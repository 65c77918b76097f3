/*
 * Builds vertical histogram bars for a horizontal chart list from three kinds of input: enterprise
 * year buckets, settled entries and phase entries. Each setter uses the same two passes. First it
 * parses every total to find one scale step for the whole set; then it creates one bar per entry,
 * with the raw total as its label, a name, the numeric value, that scale and a palette color by
 * index. It then replaces the items. Each setter ignores a null or empty list, leaving the current
 * bars as they are.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryEnterpriseYearChartVO;
import cn.renvetia.model.protocol.hatch.HatchPhaseResponse;
import cn.renvetia.model.protocol.hatch.HatchSettledResponse;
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
 * Adapter whose items are ready-made bars. The year adapter feeds it through setYearChartData, and
 * the other two setters take the other data shapes.
 */
public class IndustryYearChartAdapter extends BaseRecyclerAdapter<HistogramView.HistogramData> {
    private Context context;

    public IndustryYearChartAdapter(Context context) {
        super(context);
        this.context = context;
        // Sets the base adapter's footer state at construction, before any data is loaded.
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
        // The bar already carries its scale and color, so binding only passes it to the histogram
        // view.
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
     * Year buckets use TOTAL as the value and label and TYPE as the name. A null or empty list
     * returns with the old bars kept.
     */
    public void setYearChartData(List<IndustryEnterpriseYearChartVO> chartData) {
        if (chartData == null || chartData.size() == 0) {
            return;
        }

        //collect values
        IndustryEnterpriseYearChartVO se;
        double[] values = new double[chartData.size()];
        int i = 0;
        // All values are collected first, because the scale step must come from the whole set
        // before any bar is built.
        for (Iterator<IndustryEnterpriseYearChartVO> it = chartData.iterator(); it.hasNext(); ) {
            se = it.next();
            values[i] = StringUtils.toDouble(se.getTOTAL());
            i++;
        }

        //calculate scale step
        int scale = ScaleUtils.calculateScaleStep(values);

        //construct data model
        List<HistogramView.HistogramData> hData = new ArrayList<>();

        //fill data
        for (i = 0; i < chartData.size(); i++) {
            se = chartData.get(i);
            // Unlike the distribution chart, the label is the raw total with no unit suffix. The
            // color comes from the index, so the sixth bar, i = 5, reuses the first palette color.
            hData.add(new HistogramView.HistogramData(se.getTOTAL(), se.getTYPE(), StringUtils.toDouble(se.getTOTAL())
                    , scale, ColorPalette.getColor(i)));
        }

        // Replaces the whole item set, in input order.
        replaceItems(hData);
    }

    /**
     * Same pipeline as the year chart, but with totals and names from settled entries. A null or
     * empty list leaves the bars unchanged.
     */
    public void setSettledData(List<HatchSettledResponse.ListBean> items) {
        //check data
        if (items == null || items.size() == 0) {
            return;
        }

        //collect values
        double[] values = new double[items.size()];
        int i = 0;
        for (HatchSettledResponse.ListBean bean : items) {
            values[i] = StringUtils.toDouble(bean.getTotals());
            i++;
        }

        //calculate scale step
        int scale = ScaleUtils.calculateScaleStep(values);

        //construct data model
        List<HistogramView.HistogramData> hData = new ArrayList<>();

        //fill data
        for (i = 0; i < items.size(); i++) {
            HatchSettledResponse.ListBean bean = items.get(i);
            // The label is the raw totals string and the name is the entry name. Colors cycle
            // every five entries by index.
            hData.add(new HistogramView.HistogramData(bean.getTotals(), bean.getName(),
                    StringUtils.toDouble(bean.getTotals()), scale, ColorPalette.getColor(i)));
        }

        replaceItems(hData);
    }

    /**
     * Same pipeline for phase entries, reading the same totals and name fields as the settled
     * version.
     */
    public void setPhaseData(List<HatchPhaseResponse.ListBean> items) {
        //check data
        if (items == null || items.size() == 0) {
            return;
        }

        //collect values
        double[] values = new double[items.size()];
        int i = 0;
        for (HatchPhaseResponse.ListBean bean : items) {
            values[i] = StringUtils.toDouble(bean.getTotals());
            i++;
        }

        //calculate scale step
        int scale = ScaleUtils.calculateScaleStep(values);

        //construct data model
        List<HistogramView.HistogramData> hData = new ArrayList<>();

        //fill data
        for (i = 0; i < items.size(); i++) {
            HatchPhaseResponse.ListBean bean = items.get(i);
            // The label is the raw totals string, with the palette color chosen by index: entry 7
            // gets 7 % 5 = 2, the third color.
            hData.add(new HistogramView.HistogramData(bean.getTotals(), bean.getName(),
                    StringUtils.toDouble(bean.getTotals()), scale, ColorPalette.getColor(i)));
        }

        // Replaces the current bars with the phase bars in input order.
        replaceItems(hData);
    }
}
