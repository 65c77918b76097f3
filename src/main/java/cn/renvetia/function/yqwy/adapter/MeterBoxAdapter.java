/*
 * Lists meter items, each row bound to its item and carrying two buttons. The edit button reports
 * the row's item to MeterListener.onPrimaryClick and the delete button to onSecondaryClick. The
 * listener is supplied through setMeterListener and read when a click happens. Until one is set,
 * clicks do nothing. Every bound holder is marked not recyclable.
 */
package cn.renvetia.function.yqwy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.yqwy.YqwyMeterListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.YqWyMeterBoxListItemBinding;

public class MeterBoxAdapter extends BaseRecyclerAdapter<YqwyMeterListResponse.ListBean> {

    private MeterListener meterListener;
    private Context context;


    public MeterBoxAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        YqWyMeterBoxListItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_wy_meter_box_list_item, parent, false);
        MeterViewHolder viewHolder = new MeterViewHolder(mBinding.getRoot());
        viewHolder.binding = mBinding;
        return viewHolder;

    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MeterViewHolder viewHolder = (MeterViewHolder) holder;
        // While this flag is false, RecyclerView does not put the holder back in its pool for
        // reuse at another position.
        viewHolder.setIsRecyclable(false);
        // The item is captured at bind time, so both click handlers report this exact bean rather
        // than looking up a position later.
        final YqwyMeterListResponse.ListBean bean = getItems().get(position);
        viewHolder.binding.setItem(bean);

        viewHolder.binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the click happens, so a listener set after rows are
                // bound still receives their clicks.
                if (meterListener != null) {
                    meterListener.onPrimaryClick(bean);
                }
            }
        });

        viewHolder.binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (meterListener != null) {
                    meterListener.onSecondaryClick(bean);
                }
            }
        });


    }

    public static class MeterViewHolder extends RecyclerView.ViewHolder {
        public YqWyMeterBoxListItemBinding binding;

        public MeterViewHolder(View v) {
            super(v);

        }
    }

    /**
     * A primary click comes from the edit button and a secondary click from the delete button.
     * Each passes the item bound to that row.
     */
    public interface MeterListener {
        void onPrimaryClick(YqwyMeterListResponse.ListBean item);

        void onSecondaryClick(YqwyMeterListResponse.ListBean item);
    }

    public void setMeterListener(MeterListener meterListener) {
        this.meterListener = meterListener;
    }
}
