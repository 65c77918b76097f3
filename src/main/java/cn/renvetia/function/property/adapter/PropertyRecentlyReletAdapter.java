/*
 * Binds entries of the recently-relet list response to RecyclerView rows, one data-bound row per
 * entry. Holder creation inflates the row layout and keeps its binding. Binding passes the entry
 * at the position to that binding, with no click handling.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.property.PropertyRecentlyReletListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyRecentlyReletListItemBinding;

/**
 * ===============================================
 * 功能: 近期续租列表适配器
 * ===============================================
 */

public class PropertyRecentlyReletAdapter extends BaseRecyclerAdapter<PropertyRecentlyReletListResponse.ListBean> {
    private Context context;

    public PropertyRecentlyReletAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PropertyRecentlyReletListItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_property_recently_relet_list_item, parent, false);
        // The binding's root becomes the holder's item view, so the binding and the view
        // RecyclerView manages stay paired.
        RecentlyReletViewHolder viewHolder = new RecentlyReletViewHolder(mBinding.getRoot());
        viewHolder.binding = mBinding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecentlyReletViewHolder viewHolder = (RecentlyReletViewHolder) holder;
        // The entry comes from the base adapter's items, indexed by the adapter position
        // RecyclerView passes in.
        final PropertyRecentlyReletListResponse.ListBean item = getItems().get(position);
        viewHolder.binding.setItem(item);
        // Applies the item immediately rather than on the next frame.
        viewHolder.binding.executePendingBindings();
    }

    public static class RecentlyReletViewHolder extends RecyclerView.ViewHolder {
        private PropertyRecentlyReletListItemBinding binding;

        public RecentlyReletViewHolder(View itemView) {
            super(itemView);
        }
    }
}
