/*
 * Shows a list of dash-separated date strings as selectable rows, splitting each at its first dash
 * into two text views and highlighting one row. The selection is held as an index. setSelectedDate
 * stores a pending date that the next bind turns into that index. A click recomputes the index,
 * redraws the list and reports the date and its position to the listener.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.MeterBoxDateItemBinding;

/**
 * ===============================================
 * 功能: 日期选择列表适配器
 * ===============================================
 */

public class MeterBoxDateAdapter extends BaseRecyclerAdapter<String> {
    private Context context;
    private OnDateSelectListener dateSelectListener;
    private String selectedDate;
    /**
     * Index of the highlighted row; as an int field it starts at 0, so the first row is
     * highlighted until a date is chosen. A date not in the list gives -1, and then no row is
     * highlighted.
     */
    int selectedIndex;

    public MeterBoxDateAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MeterBoxDateItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_property_meter_box_date_item, parent, false);
        MeterBoxDateViewHolder viewHolder = new MeterBoxDateViewHolder(mBinding.getRoot());
        viewHolder.binding = mBinding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MeterBoxDateViewHolder viewHolder = (MeterBoxDateViewHolder) holder;
        // Keeps this holder out of the recycled pool, so each row keeps its own view and click
        // listener.
        viewHolder.setIsRecyclable(false);
        final String date = getItems().get(position);

        // Each date must contain a dash: without one the index is -1 and substring(0, -1) throws.
        int index = date.indexOf('-');

        viewHolder.binding.yearView.setText(date.substring(0, index));
        viewHolder.binding.dataView.setText(date.substring(index + 1));

        // The pending date is converted once, by whichever row binds first, then cleared so later
        // binds keep the index. If the date occurs twice, indexOf picks the first occurrence.
        if (StringUtils.isNotEmpty(selectedDate)) {
            selectedIndex = getItems().indexOf(this.selectedDate);
            selectedDate = "";
        }

        if (position == selectedIndex) {  // 添加默认选择效果
            viewHolder.binding.rootLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.binding.rootLayout.setBackgroundColor(Color.parseColor("#F4f5f9"));
        }

        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is set, clicks do nothing, not even move the highlight.
                if (dateSelectListener != null) {
                    selectDate(date);
                    dateSelectListener.onDateSelected(date, position);
                }
            }
        });
    }

    public static class MeterBoxDateViewHolder extends RecyclerView.ViewHolder {
        public MeterBoxDateItemBinding binding;

        public MeterBoxDateViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setDateSelectListener(OnDateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    public interface OnDateSelectListener {
        void onDateSelected(String selectDate, int position);
    }

    private void selectDate(final String selectedDate) {
        selectedIndex = getItems().indexOf(selectedDate);
        this.notifyDataSetChanged();
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }
}
