/*
 * Binds contract entries to data-bound RecyclerView rows with no click handling. The base adapter
 * creates holders through createItemViewHolder and fills them through bindItemViewHolder, which
 * hands the entry at the position to the binding.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.property.PropertyContractManagerListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyContractManagerItemBinding;

/**
 * ===============================================
 * 功能: 合同列表适配器
 * ===============================================
 */

public class PropertyContractManagerAdapter extends BaseRecyclerAdapter<PropertyContractManagerListResponse.ListBean> {
    private Context context;

    public PropertyContractManagerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PropertyContractManagerItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_property_contract_manager_item, parent, false);
        // The binding is kept on the holder, so binding can reach the row's views without looking
        // them up again.
        ContractManagerViewHolder viewHolder = new ContractManagerViewHolder(mBinding.getRoot());
        viewHolder.binding = mBinding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContractManagerViewHolder viewHolder = (ContractManagerViewHolder) holder;
        final PropertyContractManagerListResponse.ListBean item = getItems().get(position);
        viewHolder.binding.setItem(item);
        // Applies the bound values immediately, so a holder reused for another position shows the
        // new entry on the same frame instead of the old one.
        viewHolder.binding.executePendingBindings();
    }

    public static class ContractManagerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Private, yet the enclosing adapter sets and reads it directly, which Java allows for
         * members of a nested class.
         */
        private PropertyContractManagerItemBinding binding;

        public ContractManagerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
