/*
 * Renders repair records in a recycler view with a single data-bound row layout; rows carry no
 * click handling here, only the item bound at their position.
 */
package cn.renvetia.function.asset.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.asset.AssetRepairListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetRepairItemBinding;

public class AssetRepairAdapter extends BaseRecyclerAdapter<AssetRepairListResponse.ListBean> {
    private Context context;

    public AssetRepairAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The binding is inflated once per holder and kept on it, so rebinding a recycled holder
        // only swaps the item instead of looking up views again.
        AssetRepairItemBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_asset_repair_item, parent, false);
        RepairHolder viewHolder = new RepairHolder(viewBinding.getRoot());
        viewHolder.binding = viewBinding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemViewHolder, so the cast to RepairHolder holds;
        // executePendingBindings shows the new item right away.
        RepairHolder repairHolder = (RepairHolder) holder;
        repairHolder.binding.setItem(getItems().get(position));
        repairHolder.binding.executePendingBindings();

    }


    public static class RepairHolder extends RecyclerView.ViewHolder {

        private AssetRepairItemBinding binding;

        public RepairHolder(View itemView) {
            super(itemView);
        }
    }
}
