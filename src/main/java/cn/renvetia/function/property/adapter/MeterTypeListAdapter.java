/*
 * Shows meter types as equal-width tabs with one highlighted, working directly on
 * RecyclerView.Adapter with its own list. getItemCount computes the shared itemWidth from the
 * screen width as a side effect, and bindItemViewHolder applies it. Binding therefore relies on
 * getItemCount having run for the current list. A tap moves the highlight, redraws all rows and
 * reports the type; setMeterTypes replaces the list and redraws.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.property.PropertyMeterTypeListResponse;
import cn.renvetia.support.util.ScreenUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.MeterTypeListItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * ===============================================
 * 功能: 类型列表适配器
 * ===============================================
 */

public class MeterTypeListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PropertyMeterTypeListResponse.ListBean> meterTypes = new ArrayList<>();
    private OnMeterTypeSelectListener typeSelectListener;
    /**
     * Row width applied during binding; only getItemCount sets it, and it stays 0 until a
     * non-empty list is counted.
     */
    int itemWidth;
    private int selectedPosition = 0;   // 默认第一个为选择状态

    public MeterTypeListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MeterTypeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MeterTypeListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_property_meter_type_list_item, parent, false);
        MeterTypeViewHolder viewHolder = new MeterTypeViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItemViewHolder((MeterTypeViewHolder) holder, position);
    }

    public void bindItemViewHolder(MeterTypeViewHolder viewHolder, final int position) {
        PropertyMeterTypeListResponse.ListBean bean = meterTypes.get(position);
        viewHolder.binding.setItem(bean);

        final ViewGroup.LayoutParams layoutParams = viewHolder.binding.rootLayout.getLayoutParams();
        layoutParams.width = itemWidth;
        viewHolder.binding.rootLayout.setLayoutParams(layoutParams);

        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection changes only when a listener is set. The position is the one captured
                // at bind time, and notifyDataSetChanged rebinds every row so the old highlight is
                // cleared.
                if (typeSelectListener != null) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                    typeSelectListener.onMeterTypeSelected(meterTypes.get(position));
                }
            }
        });

        // The selected tab gets a white background and primary-colour text, the others grey.
        // selectedPosition is not reset by setMeterTypes, so the same index stays highlighted, or
        // none if the new list is shorter.
        if (selectedPosition == position) {
            viewHolder.binding.typeNameView.setBackgroundColor(Color.WHITE);
            viewHolder.binding.typeNameView.setTextColor(ContextCompat.getColor(context, R.color.yq_primary));
        } else {
            viewHolder.binding.typeNameView.setBackgroundColor(Color.parseColor("#F3F3F3"));
            viewHolder.binding.typeNameView.setTextColor(Color.parseColor("#999999"));
        }

        viewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (meterTypes.size() == 0) {
            size = 0;
        } else {
            // Up to three types share the full screen width; with more, each tab is a third of the
            // width minus 20. For a width of 1080, two types give 540 each, and five give (1080 -
            // 20) / 3 = 353 after integer division.
            if (meterTypes.size() <= 3) {
                itemWidth = ScreenUtils.getScreenWidth() / meterTypes.size();
            } else {
                itemWidth = (ScreenUtils.getScreenWidth() - 20) / 3;
            }

            size = meterTypes.size();
        }
        return size;
    }

    public static class MeterTypeViewHolder extends RecyclerView.ViewHolder {
        private MeterTypeListItemBinding binding;

        public MeterTypeViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setTypeSelectListener(OnMeterTypeSelectListener typeSelectListener) {
        this.typeSelectListener = typeSelectListener;
    }

    public interface OnMeterTypeSelectListener {
        void onMeterTypeSelected(PropertyMeterTypeListResponse.ListBean meterType);
    }

    public void setMeterTypes(List<PropertyMeterTypeListResponse.ListBean> meterTypes) {
        this.meterTypes = meterTypes;
        this.notifyDataSetChanged();
    }
}
