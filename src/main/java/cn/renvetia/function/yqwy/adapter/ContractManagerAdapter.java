/*
 * Recycler adapter for contract rows: each row is inflated from yq_wy_contract_manager_item
 * through data binding, and the row's bean is handed to the binding, so what is shown is defined
 * in the layout.
 */
package cn.renvetia.function.yqwy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.yqwy.YqwyContractManagerListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.WyContractManagerItemBinding;

public class ContractManagerAdapter extends BaseRecyclerAdapter<YqwyContractManagerListResponse.ListBean> {

    private Context context;

    public ContractManagerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        WyContractManagerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_wy_contract_manager_item, parent, false);
        ContractManagerViewHolder holder = new ContractManagerViewHolder(binding.getRoot());
        // The binding is kept on the holder, so binding a row later needs no view lookups.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContractManagerViewHolder viewHolder = (ContractManagerViewHolder) holder;
        viewHolder.binding.setItem((YqwyContractManagerListResponse.ListBean) getItems().get(position));
        // Applies the new item now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        viewHolder.binding.executePendingBindings();
    }

    /**
     * Holds only the row's binding, which createItemViewHolder assigns right after construction.
     */
    public static class ContractManagerViewHolder extends RecyclerView.ViewHolder {

        private WyContractManagerItemBinding binding;

        public ContractManagerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
