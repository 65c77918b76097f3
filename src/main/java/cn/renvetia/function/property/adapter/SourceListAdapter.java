/*
 * Draws one bar chart for each list entry from its fee list. buildBarData turns the fees into one
 * green bar per fee, indexed from 0. bindItemViewHolder then sets how values and month labels are
 * written, hides the description, legend and both Y axes, animates the bars along X and binds the
 * item to the row layout.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.property.PropertySourceListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.SourceListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class SourceListAdapter extends BaseRecyclerAdapter<PropertySourceListResponse.ListBean> {

    private Context context;

    public SourceListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final SourceListItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_property_source_list_item, parent, false);
        SourceListHolder holder = new SourceListHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SourceListHolder sHolder = (SourceListHolder) holder;
        // Fees are parsed with Float.parseFloat, so a fee string that is not a number makes this
        // bind throw NumberFormatException.
        BarData barData = buildBarData(getItems().get(position));
        sHolder.binding.setItem(getItems().get(position));
        barData.setValueTextColor(Color.BLACK);
        barData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Bars whose height rounds to 0 get no label: a fee of 0.4 shows nothing, while
                // 3.5 shows "3.5".
                if (Math.round(entry.getY()) == 0){
                    return "";
                }else{
                    return value+"";
                }

            }
        });
        sHolder.binding.chart.getDescription().setEnabled(false);
        sHolder.binding.chart.setDrawGridBackground(false);
        sHolder.binding.chart.getLegend().setEnabled(false);
        // The bars animate over 1000 ms each time a row is bound.
        sHolder.binding.chart.animateX(1000);
        XAxis xAxis = sHolder.binding.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels come from the bar index, not from the month kept in each entry's data:
                // index 0 reads "1月" and index 11 reads "12月".
                return Math.round(value)+1 +"月";
            }
        });
        YAxis leftAxis = sHolder.binding.chart.getAxisLeft();
        leftAxis.setEnabled(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#E8E8E8"));
        YAxis rightAxis = sHolder.binding.chart.getAxisRight();
        //设置右侧坐标轴
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(Color.parseColor("#E8E8E8"));

        // Data is set after the axes and formatters are configured, so the chart draws with them
        // in place.
        sHolder.binding.chart.setData(barData);

        // Pending binding changes are applied now rather than on the next frame, so the row shows
        // this item right away.
        sHolder.binding.executePendingBindings();
    }

    public static class SourceListHolder extends RecyclerView.ViewHolder {

        private SourceListItemBinding binding;

        public SourceListHolder(View itemView) {
            super(itemView);
        }
    }


    private BarData buildBarData(PropertySourceListResponse.ListBean item){
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        List<PropertySourceListResponse.ListBean.FeeListBean> feeListBeans= item.getFeeList();
        for (int i = 0; i < feeListBeans.size(); i++) {
            // Each bar sits at x = i, with the month stored as the entry's data. An empty fee list
            // yields a chart with no bars.
            yVals1.add(new BarEntry(i, Float.parseFloat(feeListBeans.get(i).getFee()),feeListBeans.get(i).getMonth()));
        }
        /// y轴的数据集合
        BarDataSet set1;
        set1 = new BarDataSet(yVals1, "New DataSet ");
        set1.setColor(Color.parseColor("#1ac88d"));

        set1.setHighLightColor(Color.rgb(203, 203, 203));

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        /// 创建带有y轴数据集合的BarData实例
        BarData data = new BarData(dataSets);
        // Bars are one unit apart, so a width of 0.9 leaves a gap of 0.1 between neighbours.
        data.setBarWidth(0.9f);
        data.setValueTextSize(9f);
        return data;
    }

}
