/*
 * Shows an asset's message records in a recycler view, one data-bound row layout each. The binding
 * is created with its holder and reused, and each bind swaps in the item at the position and
 * applies it immediately.
 */
package cn.renvetia.function.asset.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.asset.AssetDetailMessageResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetDetailMessageItemBinding;

public class AssetDetailMessageAdapter extends BaseRecyclerAdapter<AssetDetailMessageResponse.ListBean> {
    private Context context;

    public AssetDetailMessageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted; every row inflates the same message layout, taking layout
        // params from the parent without being attached to it, because the recycler view adds the
        // row itself.
        AssetDetailMessageItemBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_asset_detail_message_item, parent, false);
        MessageHolder viewHolder = new MessageHolder(viewBinding.getRoot());
        viewHolder.binding = viewBinding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come only from createItemViewHolder, so every holder here is a MessageHolder.
        MessageHolder messageHolder = (MessageHolder) holder;
        messageHolder.binding.setItem(getItems().get(position));
        messageHolder.binding.executePendingBindings();
    }


    public static class MessageHolder extends RecyclerView.ViewHolder {

        private AssetDetailMessageItemBinding binding;

        public MessageHolder(View itemView) {
            super(itemView);
        }
    }
}
