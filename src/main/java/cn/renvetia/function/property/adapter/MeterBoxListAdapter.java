/*
 * Binds meter-box entries to data-bound RecyclerView rows and forwards each row's edit and delete
 * taps, with the tapped entry, to one listener. The base adapter supplies the items and calls
 * createItemViewHolder and bindItemViewHolder. The listener may be set or replaced at any time,
 * because each tap reads the field only when it happens.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.property.PropertyMeterBoxListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.MeterBoxListItemBinding;

/**
 * ===============================================
 * 功能: 表箱列表适配器
 * ===============================================
 */

public class MeterBoxListAdapter extends BaseRecyclerAdapter<PropertyMeterBoxListResponse.ListBean> {
    private Context context;
    private OnMeterBoxClickListener meterBoxClickListener;

    public MeterBoxListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MeterBoxListItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.yq_property_meter_box_list_item, parent, false);
        MeterBoxListViewHolder viewHolder = new MeterBoxListViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MeterBoxListViewHolder viewHolder = (MeterBoxListViewHolder) holder;
        // Disables recycling for this holder, so every row keeps the view and the click listeners
        // bound to it.
        viewHolder.setIsRecyclable(false);
        final PropertyMeterBoxListResponse.ListBean bean = getItems().get(position);
        viewHolder.binding.setItem(bean);

        // Both handlers capture the entry itself rather than the position, so a tap reports the
        // entry that was bound to that row. Taps made before a listener is set are ignored.
        viewHolder.binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (meterBoxClickListener != null)
                    meterBoxClickListener.onListEdit(bean);
            }
        });

        viewHolder.binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (meterBoxClickListener != null)
                    meterBoxClickListener.confirmDelete(bean);
            }
        });
    }

    public static class MeterBoxListViewHolder extends RecyclerView.ViewHolder {
        public MeterBoxListItemBinding binding;

        public MeterBoxListViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setMeterBoxClickListener(OnMeterBoxClickListener meterBoxClickListener) {
        this.meterBoxClickListener = meterBoxClickListener;
    }

    public interface OnMeterBoxClickListener {
        void onListEdit(PropertyMeterBoxListResponse.ListBean item);

        /**
         * Called on a delete tap; the adapter removes nothing itself, so the listener decides
         * whether and how to delete.
         */
        void confirmDelete(PropertyMeterBoxListResponse.ListBean item);
    }
}
