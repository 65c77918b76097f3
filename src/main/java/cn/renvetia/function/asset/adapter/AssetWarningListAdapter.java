/*
 * The RecyclerView version of the warning list. createItemViewHolder inflates a data-bound card
 * and stores its binding on the holder. bindItemViewHolder binds the entry and makes the card open
 * AssetDetailActivity for that entry's master key. The static getWarningColor maps a day-count
 * label to a colour and reads the application context that the constructor stores in the shared
 * static field.
 */
package cn.renvetia.function.asset.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.asset.AssetDetailActivity;
import cn.renvetia.model.protocol.asset.AssetWarningResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetWarningListItemBinding;

public class AssetWarningListAdapter extends BaseRecyclerAdapter<AssetWarningResponse.ListBean> {

    /**
     * The field is static and holds the application context, shared by every instance.
     * The static getWarningColor below reads it.
     */
    private static Context context;

    public AssetWarningListAdapter(Context context) {
        super(context);
        AssetWarningListAdapter.context = context.getApplicationContext();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The binding is kept on the holder so that a rebind only swaps data and does not inflate
        // again.
        AssetWarningListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_asset_warning_list_item, parent, false);
        WarningListViewHolder viewHolder = new WarningListViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WarningListViewHolder viewHolder = (WarningListViewHolder) holder;
        viewHolder.binding.setListBean(getItems().get(position));
        // The click listener is replaced on every bind because the holder is reused for other
        // positions. It captures the bound position and reads the item from getItems only when
        // clicked.
        viewHolder.binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(AssetDetailActivity.createIntent(v.getContext(), getItems().get(position).getMasterKey()));
            }
        });

        // Applying the bindings right away keeps a recycled card from briefly showing the previous
        // entry.
        viewHolder.binding.executePendingBindings();
    }

    public static class WarningListViewHolder extends RecyclerView.ViewHolder {

        /**
         * The field is private, but the enclosing adapter can still set and read it, because Java
         * lets an outer class reach a nested class's private members.
         */
        private AssetWarningListItemBinding binding;

        public WarningListViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * The labels "0天", "1天" and "2天" each pick their own colour. Every other label, for example
     * "7天", gets yq_asset_warn_2. A null label throws NullPointerException, and nothing resolves
     * unless an adapter has already stored the context.
     */
    public static int getWarningColor(String warningDate) {
        int warnColor = 0;
        switch (warningDate) {
            case "0天":
                warnColor = ContextCompat.getColor(context, R.color.yq_asset_warn_0);
                break;
            case "1天":
                warnColor = ContextCompat.getColor(context, R.color.yq_asset_warn_1);
                break;
            case "2天":
                warnColor = ContextCompat.getColor(context, R.color.yq_asset_warn_2);
                break;
            default:
                warnColor = ContextCompat.getColor(context, R.color.yq_asset_warn_2);
                break;
        }
        return warnColor;
    }

}
