/*
 * Lists activities in a RecyclerView with one data-bound row layout per ListBean. Tapping a row
 * opens the detail screen for that activity, looked up by its master key.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.servicecenter.ActivityDetailActivity;
import cn.renvetia.model.protocol.servicecenter.ServiceActivityListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceActivityListItemBinding;

/**
 * 活动列表
 */
public class ServiceActivityListAdapter extends BaseRecyclerAdapter<ServiceActivityListResponse.ListBean> {
    /**
     * Used to start the detail activity from row clicks.
     */
    private Context context;

    public ServiceActivityListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout, so viewType is ignored.
        ServiceActivityListItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_activity_list_item, parent, false);
        ActivityListViewHolder viewHolder = new ActivityListViewHolder(itemBinding.getRoot());
        viewHolder.binding = itemBinding;
        return viewHolder;
    }

    public static class ActivityListViewHolder extends RecyclerView.ViewHolder {
        public ServiceActivityListItemBinding binding;

        public ActivityListViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ActivityListViewHolder) viewHolder).binding.setListItem(getItems().get(i));
        ((ActivityListViewHolder) viewHolder).binding.itemLayout.setOnClickListener(view -> {
            // The item is looked up again when the row is tapped, so the master key comes from
            // whatever item is at position i at that moment.
            context.startActivity(ActivityDetailActivity.createIntent(context, getItems().get(i).getMasterKey()));
        });
    }
}
