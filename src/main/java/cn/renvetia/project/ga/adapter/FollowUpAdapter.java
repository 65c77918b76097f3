/*
 * Recycler adapter for follow-up entries. Each holder inflates a data-bound row once and keeps its
 * binding. Every bind sets the row's item and a click listener that starts the form activity with
 * the entry's reUrl. Entries with no usable reUrl leave the tap without effect.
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
import cn.renvetia.model.protocol.ga.GaFollowUpListResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.FollowUpItemBinding;

public class FollowUpAdapter extends BaseRecyclerAdapter<GaFollowUpListResponse.ListBean> {

    private Context context;

    public FollowUpAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since the RecyclerView handles attachment.
        FollowUpItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_ga_bus_followup_item, parent, false);
        FollowUpViewHolder viewHolder = new FollowUpViewHolder(binding.getRoot());
        // Holding the binding avoids looking views up again when the holder is recycled.
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FollowUpViewHolder viewHolder = (FollowUpViewHolder) holder;
        viewHolder.binding.setItem(getItems().get(position));

        // Set anew on each bind, so a recycled holder never keeps the previous entry's listener.
        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form opens only when reUrl passes isNotEmpty; otherwise nothing happens on
                // tap.
                if (StringUtils.isNotEmpty(getItems().get(position).getReUrl())) {
                    Intent intent = new Intent(context, NewFormActivity.class);
                    // Title, URL and the GA_FORM type tag travel as string extras under keys the
                    // form activity must match.
                    intent.putExtra("TITLE_DATA_KEY", "发送");
                    intent.putExtra("URL_DATA_KEY", getItems().get(position).getReUrl());
                    intent.putExtra("yqtype", "GA_FORM");
                    context.startActivity(intent);
                }
            }
        });

        // Applies the binding immediately instead of on the next frame, keeping recycled rows from
        // briefly showing stale data.
        viewHolder.binding.executePendingBindings();
    }

    public static class FollowUpViewHolder extends RecyclerView.ViewHolder {

        private FollowUpItemBinding binding;

        public FollowUpViewHolder(View itemView) {
            super(itemView);
        }
    }
}
