/*
 * Recycler adapter for sign entries. Each holder inflates a data-bound row once and keeps the
 * binding. Each bind then sets the entry and a click listener that opens the form activity on the
 * entry's reUrl. Taps on entries whose reUrl fails the emptiness check have no effect.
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
import cn.renvetia.model.protocol.ga.GaSignListResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.SignItemBinding;

public class SignListAdapter extends BaseRecyclerAdapter<GaSignListResponse.ListBean> {

    private Context context;

    public SignListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because attaching item views is left to the RecyclerView.
        SignItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_ga_bus_sign_item, parent, false);
        SignViewHolder viewHolder = new SignViewHolder(binding.getRoot());
        // Keeping the binding on the holder lets later binds reuse it directly.
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SignViewHolder viewHolder = (SignViewHolder) holder;
        viewHolder.binding.setItem(getItems().get(position));

        // A fresh listener per bind replaces whatever the recycled holder had before.
        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the form only if reUrl passes isNotEmpty; otherwise the tap does nothing.
                if (StringUtils.isNotEmpty(getItems().get(position).getReUrl())) {
                    Intent intent = new Intent(context, NewFormActivity.class);
                    // The extras hold a title, the URL and the GA_FORM type tag, under string keys
                    // the form activity must share.
                    intent.putExtra("TITLE_DATA_KEY", "发送");
                    intent.putExtra("URL_DATA_KEY", getItems().get(position).getReUrl());
                    intent.putExtra("yqtype", "GA_FORM");
                    context.startActivity(intent);
                }
            }
        });

        // Applies the pending binding now rather than on the next frame, so the row is up to date
        // before measuring.
        viewHolder.binding.executePendingBindings();
    }

    public static class SignViewHolder extends RecyclerView.ViewHolder {

        private SignItemBinding binding;

        public SignViewHolder(View itemView) {
            super(itemView);
        }
    }
}
