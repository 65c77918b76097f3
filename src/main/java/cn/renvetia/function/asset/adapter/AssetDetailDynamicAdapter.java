/*
 * Shows an asset's dynamic records in a recycler view with one data-bound layout for every row.
 * createItemViewHolder inflates the binding and stores it on the holder, and bindItemViewHolder
 * sets the item at the position and applies it at once.
 */
package cn.renvetia.function.asset.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.asset.AssetDetailDynamicResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetDetailDynamicItemBinding;

public class AssetDetailDynamicAdapter extends BaseRecyclerAdapter<AssetDetailDynamicResponse.ListBean> {
    private Context context;


    public AssetDetailDynamicAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        AssetDetailDynamicItemBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_asset_detail_dynamic_item, parent, false);
        DynamicHolder holder = new DynamicHolder(viewBinding.getRoot());
        holder.binding = viewBinding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder builds only DynamicHolder;
        // executePendingBindings then pushes the item into the views before the row is shown.
        DynamicHolder dynamicHolder = (DynamicHolder) holder;
        dynamicHolder.binding.setItem(getItems().get(position));
        dynamicHolder.binding.executePendingBindings();
    }


    public static class DynamicHolder extends RecyclerView.ViewHolder {

        private AssetDetailDynamicItemBinding binding;

        public DynamicHolder(View itemView) {
            super(itemView);
        }
    }
}
