package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryContractVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ContractItemBinding;

/**
 * Row adapter for contract entries. The base adapter supplies the item list through getItems and
 * calls the two overrides below.
 */
public class ContractAdapter extends BaseRecyclerAdapter<IndustryContractVO> {
    private Context context;

    public ContractAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The binding is inflated with attachToRoot false because RecyclerView attaches the row
        // view itself.
        ContractItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_industry_contract_item, parent, false);
        ContractViewHolder holder = new ContractViewHolder(binding.getRoot());
        // The binding is stored on the holder so each later bind can reach it without a fresh
        // inflation or view lookup.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder vh, int position) {
        ContractViewHolder holder = (ContractViewHolder) vh;
        holder.binding.setContract(getItems().get(position));
        // Applies the new contract now rather than on the next frame, so a recycled row never
        // shows the previous item while it is measured.
        holder.binding.executePendingBindings();
    }

    public static class ContractViewHolder extends RecyclerView.ViewHolder {
        public ContractItemBinding binding;

        public ContractViewHolder(View itemView) {
            super(itemView);
        }
    }
}
