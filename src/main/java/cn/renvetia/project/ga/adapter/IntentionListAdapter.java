/*
 * Recycler adapter for intention entries. Each row is a data-bound layout inflated once per
 * holder. On every bind the row receives its entry and a click listener. A tap starts the form
 * activity on the entry's reUrl, and entries without a usable reUrl do nothing when tapped.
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
import cn.renvetia.model.protocol.ga.GaIntentionListResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IntentionItemBinding;

public class IntentionListAdapter extends BaseRecyclerAdapter<GaIntentionListResponse.ListBean> {

    private Context context;

    public IntentionListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached to the parent here; the RecyclerView does that when it lays the
        // row out.
        IntentionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_ga_bus_intention_item, parent, false);
        IntentionViewHolder viewHolder = new IntentionViewHolder(binding.getRoot());
        // The holder carries the binding so each bind can set the item without searching the view
        // tree.
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        IntentionViewHolder viewHolder = (IntentionViewHolder) holder;
        viewHolder.binding.setItem(getItems().get(position));

        // Each bind installs a fresh listener, overwriting the one from the holder's earlier
        // position.
        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is launched only for entries whose reUrl passes isNotEmpty; other taps
                // are ignored.
                if (StringUtils.isNotEmpty(getItems().get(position).getReUrl())) {
                    Intent intent = new Intent(context, NewFormActivity.class);
                    // The title, URL and GA_FORM type tag are passed as string extras; the keys
                    // must match what the form activity reads.
                    intent.putExtra("TITLE_DATA_KEY", "发送");
                    intent.putExtra("URL_DATA_KEY", getItems().get(position).getReUrl());
                    intent.putExtra("yqtype", "GA_FORM");
                    context.startActivity(intent);
                }
            }
        });

        // Executes the binding immediately, so the recycled row shows the new entry when it is
        // measured.
        viewHolder.binding.executePendingBindings();
    }

    public static class IntentionViewHolder extends RecyclerView.ViewHolder {

        private IntentionItemBinding binding;

        public IntentionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
