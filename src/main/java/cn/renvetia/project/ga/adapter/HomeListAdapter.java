/*
 * Recycler adapter for the home list, whose rows show BusinessMyFollowVO items through a
 * data-bound layout. createItemViewHolder inflates each row once and keeps its binding.
 * bindItemViewHolder fills the row and sets a click listener. A tap hands the tapped item to
 * BusinessProjectPanoramaActivity.createIntent and starts the resulting screen. Unlike the
 * form-opening adapters, there is no condition on the tap.
 */
package cn.renvetia.project.ga.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.business.BusinessProjectPanoramaActivity;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HomeListItemBinding;

/**
 * @describtion 首页列表
 */

public class HomeListAdapter extends BaseRecyclerAdapter<BusinessMyFollowVO> {

    private Context context;

    public HomeListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false, as the RecyclerView attaches item views itself.
        HomeListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_ga_bus_homelist_item, parent, false);
        HomeListViewHolder viewHolder = new HomeListViewHolder(binding.getRoot());
        // Storing the binding lets each later bind reach the row's views directly.
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HomeListViewHolder viewHolder = (HomeListViewHolder) holder;
        viewHolder.binding.setItem(getItems().get(position));

        // Replaced on each bind, so the listener always matches the item most recently bound to
        // this holder.
        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built from the item at tap time; the panorama activity receives
                // whatever that factory puts into it.
                context.startActivity(BusinessProjectPanoramaActivity.createIntent(context, getItems().get(position)));
            }
        });

        // Pushes the item into the views at once, so the row is correct before layout.
        viewHolder.binding.executePendingBindings();
    }

    public static class HomeListViewHolder extends RecyclerView.ViewHolder {

        private HomeListItemBinding binding;

        public HomeListViewHolder(View itemView) {
            super(itemView);
        }
    }
}
