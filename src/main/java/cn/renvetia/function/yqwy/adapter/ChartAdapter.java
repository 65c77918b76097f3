/*
 * Shows one bar chart per list item, built from that item's fee list. createItemViewHolder
 * inflates a data-binding layout and stores the binding on the holder. bindItemViewHolder then
 * calls createBarData to get the bars and sets the item on the binding. It configures the chart:
 * labels are hidden for values that round to zero, the X axis shows month labels, and both Y axes
 * are disabled. Finally it attaches the data. All chart settings are applied again on every bind,
 * so a reused row starts from this same setup.
 */
package cn.renvetia.function.yqwy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.yqwy.YqwySourceListResponse;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.YqWySourceListItemBinding;

import java.util.ArrayList;

public class ChartAdapter extends BaseRecyclerAdapter<YqwySourceListResponse.ListBean> {
    private Context context;

    public ChartAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The holder
        // constructor only takes the root view, so the binding is assigned straight after
        // construction.
        YqWySourceListItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_wy_source_list_item, parent, false);
        ChartViewHolder viewHolder = new ChartViewHolder(mBinding.getRoot());
        viewHolder.binding = mBinding;
        return viewHolder;

    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChartViewHolder viewHolder = (ChartViewHolder) holder;
        // The bar data is rebuilt from the item on every bind. The value text size comes from
        // createBarData, and the text colour is set on the next line.
        BarData mBarData = createBarData(getItems().get(position));
        viewHolder.binding.setItem(getItems().get(position));
        mBarData.setValueTextColor(Color.BLACK);

        mBarData.setValueFormatter(new com.github.mikephil.charting.formatter.IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
                // The label is blank when Math.round(entry.getY()) is 0. Otherwise the raw float is
                // printed as Java formats it: 12.5 gives "12.5" and 3 gives "3.0".
                int a = Math.round(entry.getY());
                if (a == 0) {
                    return "";
                } else {
                    return value + "";
                }

            }
        });
        viewHolder.binding.chart.setScaleEnabled(false);//不能伸缩
        viewHolder.binding.chart.getDescription().setEnabled(false);//不显示描述Text
        viewHolder.binding.chart.setDrawGridBackground(false);//不显示表格颜色
        viewHolder.binding.chart.getLegend().setEnabled(false);//不显示图注
        // The 1000 ms X animation replays each time a row is bound, including when it scrolls back
        // into view.
        viewHolder.binding.chart.animateX(1000);//设置动画


        XAxis mXAxis = viewHolder.binding.chart.getXAxis();
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {


            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // The value here is the bar's x, which createBarData sets to the list index. Index
                // 0 gives "1月" and index 11 gives "12月". The label comes from the index, not from
                // the month value stored in each entry's data.
                int month = Math.round(value) + 1;

                return month + "月";
            }
        });//设置X轴的值


        YAxis mLeft = viewHolder.binding.chart.getAxisLeft();
        // Both Y axes are disabled. Their grid line and grid colour settings are still applied.
        mLeft.setEnabled(false);
        mLeft.setDrawGridLines(true);
        mLeft.setGridColor(Color.parseColor("#E8E8E8"));

        YAxis mRight = viewHolder.binding.chart.getAxisRight();
        mRight.setEnabled(false);

        mRight.setDrawGridLines(true);
        mRight.setGridColor(Color.parseColor("#E8E8E8"));


        // The data is set only after all axis and formatter settings are in place.
        // executePendingBindings applies the item binding now instead of on the next frame.
        viewHolder.binding.chart.setData(mBarData);
        viewHolder.binding.executePendingBindings();


    }

    /**
     * Builds one BarEntry per fee record. x is the record's index, y is the fee parsed as a float,
     * and the record's month is attached as entry data. For example, fees "12.5" and "0" give
     * entries (0, 12.5) and (1, 0), and the second bar's value label prints blank. A fee string
     * that is null or not numeric makes Float.parseFloat throw. The cast throws if getFeeList
     * returns a List that is not an ArrayList.
     */
    private BarData createBarData(YqwySourceListResponse.ListBean item) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        ArrayList<YqwySourceListResponse.ListBean.FeeListBean> list0 = (ArrayList<YqwySourceListResponse.ListBean.FeeListBean>) item.getFeeList();
        for (int i = 0; i < list0.size(); i++) {
            barEntries.add(new BarEntry(i, Float.parseFloat(list0.get(i).getFee()), list0.get(i).getMonth()));
        }
        // The data set label is never shown, because the legend is disabled during binding.
        BarDataSet barDataSet = new BarDataSet(barEntries, "New DataSet ");
        barDataSet.setColor(Color.parseColor("#1ac88d"));
        barDataSet.setHighLightColor(Color.rgb(203, 203, 203));

        ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> dataSets2 = new ArrayList<>();
        dataSets2.add(barDataSet);

        BarData mBarData = new BarData(dataSets2);

        // Bars sit one x unit apart, so a width of 0.9 leaves a 0.1 gap between neighbours.
        mBarData.setBarWidth(0.9f);
        mBarData.setValueTextSize(9.f);
        return mBarData;
    }

    /**
     * The outer adapter reads and writes binding directly, which Java allows for a nested class.
     * It is null until createItemViewHolder assigns it.
     */
    public static class ChartViewHolder extends RecyclerView.ViewHolder {
        private YqWySourceListItemBinding binding;

        public ChartViewHolder(View v) {
            super(v);
        }
    }
}
