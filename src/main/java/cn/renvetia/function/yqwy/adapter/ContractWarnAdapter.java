/*
 * Recycler adapter for contract warning rows: each row is inflated from yq_wy_contract_warn_item
 * through data binding and given its bean, so the layout decides which fields appear.
 */
package cn.renvetia.function.yqwy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.yqwy.YqwyContractWarnListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.WyContractWarnItemBinding;

public class ContractWarnAdapter extends BaseRecyclerAdapter<YqwyContractWarnListResponse.ListBean> {

    private Context context;

    public ContractWarnAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        WyContractWarnItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_wy_contract_warn_item, parent, false);
        ContractWarnViewHolder holder = new ContractWarnViewHolder(binding.getRoot());
        // The holder keeps the binding so bindItemViewHolder can reach it after a cast.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContractWarnViewHolder viewHolder = (ContractWarnViewHolder) holder;
        viewHolder.binding.setItem((YqwyContractWarnListResponse.ListBean) getItems().get(position));
        // Forces the binding to apply at once, so a reused row never shows the old item's values.
        viewHolder.binding.executePendingBindings();
    }

    /**
     * Carries just the row binding; it is filled in by createItemViewHolder.
     */
    public static class ContractWarnViewHolder extends RecyclerView.ViewHolder {
        private WyContractWarnItemBinding binding;

        public ContractWarnViewHolder(View itemView) {
            super(itemView);
        }
    }
}
