/*
 * Adapter for meter type cells sized from the screen width. It highlights the selected position
 * and reports clicks through OnMeterTypeClickListener. getItemCount also computes itemWidth, which
 * bindViewHolder applies to every cell, so cell width follows the item count.
 */
package cn.renvetia.function.yqwy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.yqwy.YqwyMeterTypeListResponse;
import cn.renvetia.support.util.ScreenUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.YqWyMeterTypeListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class MeterTypeAdapter extends RecyclerView.Adapter {

    private OnMeterTypeClickListener listener;

    public interface OnMeterTypeClickListener {
        void onMeterTypeClick(YqwyMeterTypeListResponse.ListBean bean);
    }

    private List<YqwyMeterTypeListResponse.ListBean> items = new ArrayList<>();

    /**
     * Starts at 0, so the first item is highlighted before any click; setItems does not reset it.
     */
    private int selectedPosition = 0;

    public MeterTypeAdapter(Context context) {
        this.context = context;
    }

    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMeterTypeViewHolder(parent, viewType);
    }

    public MeterTypeViewHolder createMeterTypeViewHolder(ViewGroup parent, int viewType) {
        YqWyMeterTypeListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_wy_meter_type_list_item, parent, false);
        MeterTypeViewHolder holder = new MeterTypeViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MeterTypeViewHolder) holder, position);
    }

    /**
     * Written only by getItemCount and read in bindViewHolder, so it relies on a count having been
     * taken before binding.
     */
    int itemWidth;



    public void bindViewHolder(final MeterTypeViewHolder viewHolder, final int position) {
        viewHolder.binding.setItem(items.get(position));

        ViewGroup.LayoutParams params = viewHolder.binding.rootLayout.getLayoutParams();
        // Width is forced per bind because cells are recycled and the count may have changed.
        params.width = itemWidth;
        viewHolder.binding.rootLayout.setLayoutParams(params);

        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection only moves when a listener is set; all rows are redrawn so the old
                // highlight clears before the listener is told.
                if (listener != null) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                    // position is the value captured when the row was bound.
                    listener.onMeterTypeClick(items.get(position));
                }
            }
        });

        // Selected cell: white background with the yq_primary text color; all others get a grey
        // background and grey text.
        if (selectedPosition == position) {
            viewHolder.binding.typeNameText.setBackgroundColor(Color.WHITE);
            viewHolder.binding.typeNameText.setTextColor(ContextCompat.getColor(context, R.color.yq_primary));
        } else {
            viewHolder.binding.typeNameText.setBackgroundColor(Color.parseColor("#F3F3F3"));
            viewHolder.binding.typeNameText.setTextColor(Color.parseColor("#999999"));
        }

        viewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // 不超过3项时平分屏幕宽度，否则按每屏3项计算宽度
        if (items.size() == 0) {
            count = 0;
        } else if (items.size() <= 3) {
            // Example with a 1080 px screen: 2 items give 540 px each; 5 items give (1080 - 20) /
            // 3 = 353 px, so three cells fill one screen width.
            itemWidth = ScreenUtils.getScreenWidth() / items.size();
            count = items.size();
        } else {
            itemWidth = (ScreenUtils.getScreenWidth() - 20) / 3;
            count = items.size();
        }

        return  count;
    }

    public static class MeterTypeViewHolder extends RecyclerView.ViewHolder {

        private YqWyMeterTypeListItemBinding binding;

        public MeterTypeViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnMeterTypeClickListener(MeterTypeAdapter.OnMeterTypeClickListener listener) {
        this.listener = listener;
    }


    public void setItems(List<YqwyMeterTypeListResponse.ListBean> items) {
        // Keeps the caller's list reference rather than a copy, then redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }
}
