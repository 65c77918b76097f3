/*
 * Drives a RecyclerView whose header holds a single-series line chart and whose rows show
 * HatchDetailResponse.ListBean items. createSpacerView inflates and styles the header chart and
 * keeps its binding. setChartData then fills that chart from a response, and the row methods bind
 * items through the check-list item layout. setChartData writes through the stored header binding,
 * so the header has to exist before it is called.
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
import cn.renvetia.model.protocol.hatch.HatchDetailResponse;
import cn.renvetia.support.view.fancychart.ChartStyle;
import cn.renvetia.support.view.fancychart.data.ChartData;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchCaseHeadItemBinding;
import com.renvetia.parksonline.databinding.HatchCheckListItemBinding;

public class DetailListAdapter extends BaseRecyclerAdapter<HatchDetailResponse.ListBean> {
    private Context context;
    private IndustryYearChartAdapter industryAdapter;
    /**
     * Set only when createSpacerView inflates the header; until then setChartData would have no
     * chart to write to.
     */
    private HatchCaseHeadItemBinding headBinding;

    public DetailListAdapter(Context context) {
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
        // Grey labels, axis and grid, label size 18, padding 25, line width 5, and a background
        // with alpha 00, which is fully transparent.
        ChartStyle style = headBinding.industryChart.getChartStyle();
        style.setLabelColor(Color.parseColor("#aeaebe"));
        style.setLabelSize(18);
        style.setAxisColor(Color.parseColor("#aeaebe"));
        style.setGridColor(Color.parseColor("#aeaebe"));
        style.setPadding(25);
        style.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        style.setLineWidth(5);

        return headBinding.getRoot();
    }

    /**
     * Builds one series: for each list item, its score parsed as an int is the y value and its
     * month is the x label. A score that is not an integer string makes Integer.parseInt throw
     * NumberFormatException before any data reaches the chart.
     */
    public void setChartData(HatchDetailResponse data) {
        ChartData chartData = new ChartData("#ffcd47");

        // the list arrives newest first; the chart is filled oldest first
        for (int i = 0; i < data.getList().size(); i++) {
            // With a list [c, b, a] of size 3, x = 0 gets a, x = 1 gets b and x = 2 gets c.
            HatchDetailResponse.ListBean item = data.getList().get(data.getList().size() - 1 - i);
            int mark = Integer.parseInt(item.getScore());
            chartData.addMark(i, mark);
            chartData.addXLabel(i, item.getMonth());

        }
        headBinding.industryChart.setChartData(chartData);

    }

    @Override

    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        HatchCheckListItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.yq_hatch_check_list_item,
                parent,
                false);
        DetailViewHolder viewHolder = new DetailViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;

    }


    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DetailViewHolder holder = (DetailViewHolder) viewHolder;
        holder.binding.setItem(getItems().get(position));
        // Binds now so the row is measured with the new item instead of the one it held before
        // recycling.
        holder.binding.executePendingBindings();
    }


    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        private HatchCheckListItemBinding binding;


        public DetailViewHolder(View itemView) {
            super(itemView);
        }
    }


}
