/*
 * Lists online questions with one data-bound row per ListBean. Tapping a row starts the question
 * detail screen with the item's master key.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.servicecenter.AskOnlineDetailActivity;
import cn.renvetia.model.protocol.servicecenter.ServiceAskOnlineListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceAskonlineListItemBinding;

/**
 * 提问列表
 */

public class ServiceAskOnlineListAdapter extends BaseRecyclerAdapter<ServiceAskOnlineListResponse.ListBean> {
    /**
     * Context used to start the detail activity.
     */
    private Context context;

    public ServiceAskOnlineListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row; viewType is not consulted.
        ServiceAskonlineListItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_askonline_list_item, parent, false);
        AskOnlineViewHolder viewHolder = new AskOnlineViewHolder(itemBinding.getRoot());
        viewHolder.binding = itemBinding;
        return viewHolder;
    }

    public static class AskOnlineViewHolder extends RecyclerView.ViewHolder {
        public ServiceAskonlineListItemBinding binding;

        public AskOnlineViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int i) {
        AskOnlineViewHolder viewHolder=(AskOnlineViewHolder) holder;
        viewHolder.binding.itemLayout.setOnClickListener(view -> {
            // The item is fetched at tap time, so the master key belongs to whatever item is at
            // position i then.
            context.startActivity(AskOnlineDetailActivity.createIntent(context,getItems().get(i).getMasterKey()));
        });
        viewHolder.binding.setItem(getItems().get(i));
    }
}
