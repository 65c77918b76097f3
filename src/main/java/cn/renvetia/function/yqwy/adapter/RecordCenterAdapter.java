/*
 * Recycler adapter for record center rows. It binds each building filter bean to
 * yq_wy_record_center_list_item. Each row tap goes to an OnRecordClickListener together with the
 * adapter's typeKey and the row position.
 */
package cn.renvetia.function.yqwy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.yqwy.YqwyBuildingFilterTypeListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.RecordCenterListItemBinding;

public class RecordCenterAdapter extends BaseRecyclerAdapter<YqwyBuildingFilterTypeListResponse.ListBean> {

    private Context context;

    public RecordCenterAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecordCenterListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_wy_record_center_list_item, parent, false);
        RecordCenterViewHolder holder = new RecordCenterViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecordCenterViewHolder viewHolder = (RecordCenterViewHolder) holder;
        viewHolder.binding.setItem((YqwyBuildingFilterTypeListResponse.ListBean) getItems().get(position));

        // A new click listener is set on each bind, so it always refers to the position this
        // holder was last bound to.
        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no listener set does nothing.
                if (listener != null) {
                    // The item is read from the current list when the tap happens; typeKey is
                    // passed on unchanged and is null until setTypeKey is called.
                    listener.onRecordClick(getItems().get(position), typeKey, position);
                }
            }
        });
    }

    public static class RecordCenterViewHolder extends RecyclerView.ViewHolder {
        public RecordCenterListItemBinding binding;

        public RecordCenterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnRecordClickListener {
        void onRecordClick(YqwyBuildingFilterTypeListResponse.ListBean item,String type, int position);
    }

    private OnRecordClickListener listener;
    /**
     * Set through setTypeKey and only handed back in click callbacks.
     */
    private String typeKey;

    public void setOnRecordClickListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }
}
