/*
 * Drives a RecyclerView whose header holds a two-series line chart and whose rows show
 * HatchCaseResponse.ListBean items. createSpacerView inflates the header, styles its chart and
 * keeps the header binding in a field. setChartData later fills that chart from a whole response,
 * while createItemViewHolder and bindItemViewHolder handle the ordinary rows. Because setChartData
 * writes through the stored header binding, the header must be created before it is called.
 */
package cn.renvetia.function.hatch.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.industry.adapter.IndustryYearChartAdapter;
import cn.renvetia.model.protocol.hatch.HatchCaseResponse;
import cn.renvetia.support.view.fancychart.ChartStyle;
import cn.renvetia.support.view.fancychart.data.ChartData;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchCaseHeadItemBinding;
import com.renvetia.parksonline.databinding.HatchCaseListItemBinding;

public class CaseListAdapter extends BaseRecyclerAdapter<HatchCaseResponse.ListBean> {
    private Context context;
    private IndustryYearChartAdapter industryAdapter;
    /**
     * Assigned only in createSpacerView, so it stays null until the header row has been inflated.
     */
    private HatchCaseHeadItemBinding headBinding;

    public CaseListAdapter(Context context) {
        super(context);
        this.context = context;
        industryAdapter = new IndustryYearChartAdapter(context);
    }

    @Override
    protected View createSpacerView(Context context, ViewGroup parent) {
        headBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.yq_hatch_case_head_item,
                parent,
                false);
        ChartStyle style = headBinding.industryChart.getChartStyle();
        // Labels, axis and grid all share the same grey.
        style.setLabelColor(Color.parseColor("#aeaebe"));
        style.setLabelSize(18);
        style.setAxisColor(Color.parseColor("#aeaebe"));
        style.setGridColor(Color.parseColor("#aeaebe"));
        style.setPadding(25);
        // An alpha of 00 makes the chart background fully transparent, so the header layout behind
        // it shows through.
        style.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        style.setLineWidth(5);

        return headBinding.getRoot();
    }

    /**
     * Builds two series on the same x positions, labelled with each item's year: series one takes
     * dataList entry 0 and series two takes entry 1. Every item needs at least two dataList
     * entries whose totals are integer strings, otherwise get(1) or Integer.parseInt throws and no
     * chart data is set.
     */
    public void setChartData(HatchCaseResponse data) {
        ChartData chartData = new ChartData("#62c1f9");
        ChartData chartData1 = new ChartData("#ffcd47");

        // the list arrives newest first; the chart is filled oldest first
        for (int i = 0; i < data.getList().size(); i++) {
            // With three items, i = 0 reads index 2, i = 1 reads index 1 and i = 2 reads index 0,
            // so x positions 0, 1, 2 take the list in reverse.
            HatchCaseResponse.ListBean item = data.getList().get(data.getList().size() - 1 - i);
            HatchCaseResponse.ListBean.DataListBean dataListBean = item.getDataList().get(0);
            int mark = Integer.parseInt(dataListBean.getTotals());
            chartData.addMark(i, mark);
            chartData.addXLabel(i, item.getYears());

            HatchCaseResponse.ListBean.DataListBean dataListBean1 = item.getDataList().get(1);
            int mark1 = Integer.parseInt(dataListBean1.getTotals());
            chartData1.addMark(i, mark1);
            chartData1.addXLabel(i, item.getYears());

        }
        // setChartData installs the first series, then addData adds the second to the same chart.
        headBinding.industryChart.setChartData(chartData);
        headBinding.industryChart.addData(chartData1);

    }

    @Override

    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        HatchCaseListItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.yq_hatch_case_list_item,
                parent,
                false);
        CaseViewHolder viewHolder = new CaseViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;

    }


    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CaseViewHolder holder = (CaseViewHolder) viewHolder;
        holder.binding.setItem(getItems().get(position));
        // Binds immediately so a recycled row does not show the previous item's values for a
        // frame.
        holder.binding.executePendingBindings();
    }


    public static class CaseViewHolder extends RecyclerView.ViewHolder {
        private HatchCaseListItemBinding binding;


        public CaseViewHolder(View itemView) {
            super(itemView);
        }
    }


}
