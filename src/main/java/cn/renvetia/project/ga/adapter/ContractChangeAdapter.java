/*
 * Recycler adapter for contract change entries. Each row is a data-bound layout showing one entry,
 * and tapping it opens the form activity on the entry's reUrl. createItemViewHolder inflates the
 * layout once per holder and keeps its binding. bindItemViewHolder then sets the item and a click
 * listener every time that holder is used for a position. Rows whose reUrl fails the emptiness
 * check ignore taps.
 */
package cn.renvetia.project.ga.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.form.NewFormActivity;
import cn.renvetia.model.protocol.ga.GaContractChangeListResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ContractChangeItemBinding;

public class ContractChangeAdapter extends BaseRecyclerAdapter<GaContractChangeListResponse.ListBean> {

    private Context context;

    public ContractChangeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches item views itself.
        ContractChangeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_ga_bus_contractchange_item, parent, false);
        ContractChangeViewHolder viewHolder = new ContractChangeViewHolder(binding.getRoot());
        // The binding is kept on the holder, so rebinding a recycled holder needs no view lookups.
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContractChangeViewHolder viewHolder = (ContractChangeViewHolder) holder;
        viewHolder.binding.setItem(getItems().get(position));

        // A new listener is set on every bind, replacing the one left from the holder's previous
        // position.
        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only entries whose reUrl passes isNotEmpty open the form; for any other entry
                // the tap does nothing.
                if (StringUtils.isNotEmpty(getItems().get(position).getReUrl())) {
                    Intent intent = new Intent(context, NewFormActivity.class);
                    // The extras carry a title, the entry's URL and a GA_FORM type tag under fixed
                    // string keys, and the receiving activity has to read the same keys.
                    intent.putExtra("TITLE_DATA_KEY", "发送");
                    intent.putExtra("URL_DATA_KEY", getItems().get(position).getReUrl());
                    intent.putExtra("yqtype", "GA_FORM");
                    context.startActivity(intent);
                }
            }
        });

        // Forces the item into the views now, so the row is correct when the RecyclerView measures
        // it.
        viewHolder.binding.executePendingBindings();
    }

    public static class ContractChangeViewHolder extends RecyclerView.ViewHolder {

        private ContractChangeItemBinding binding;

        public ContractChangeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
