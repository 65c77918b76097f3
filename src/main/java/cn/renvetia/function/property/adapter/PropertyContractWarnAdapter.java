/*
 * RecyclerView version of the contract-warning list: it inflates the same row layout and binding
 * as ContractWarnArrayAdapter. Each bind sets the entry at the position as the binding's item,
 * with no click handling.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.property.PropertyContractWarnListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyContractWarnItemBinding;

/**
 * ===============================================
 * 功能: 合同预警列表适配器
 * ===============================================
 */

public class PropertyContractWarnAdapter extends BaseRecyclerAdapter<PropertyContractWarnListResponse.ListBean> {
    private Context context;

    public PropertyContractWarnAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PropertyContractWarnItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_property_contract_warn_item, parent, false);
        // The binding is stored at creation time; bindItemViewHolder casts the holder back and
        // relies on this field being set.
        ContractWarnViewHolder viewHolder = new ContractWarnViewHolder(mBinding.getRoot());
        viewHolder.binding = mBinding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContractWarnViewHolder viewHolder = (ContractWarnViewHolder) holder;
        final PropertyContractWarnListResponse.ListBean item = getItems().get(position);
        viewHolder.binding.setItem(item);
        // Flushes the binding at once, so the row's contents match the new entry before it is laid
        // out.
        viewHolder.binding.executePendingBindings();
    }

    public static class ContractWarnViewHolder extends RecyclerView.ViewHolder {
        /**
         * The outer adapter reaches this private field directly, which Java permits for nested
         * classes.
         */
        private PropertyContractWarnItemBinding binding;

        public ContractWarnViewHolder(View itemView) {
            super(itemView);
        }
    }
}
