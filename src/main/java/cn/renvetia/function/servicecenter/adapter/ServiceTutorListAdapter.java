/*
 * Lists tutors with one data-bound row per ListBean. Tapping a row opens the tutor detail screen,
 * keyed by that item's master key.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.servicecenter.TutorDetailActivity;
import cn.renvetia.model.protocol.servicecenter.ServiceTutorListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceTutorListItemBinding;

/**
 * 导师列表
 */

public class ServiceTutorListAdapter extends BaseRecyclerAdapter<ServiceTutorListResponse.ListBean> {
    /**
     * Used to start the tutor detail activity from row clicks.
     */
    private Context context;

    public ServiceTutorListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The same layout serves every row, whatever the viewType.
        ServiceTutorListItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_tutor_list_item, parent, false);
        ServiceTutorViewHolder viewHolder = new ServiceTutorViewHolder(itemBinding.getRoot());
        viewHolder.binding = itemBinding;
        return viewHolder;
    }

    public static class ServiceTutorViewHolder extends RecyclerView.ViewHolder {
        public ServiceTutorListItemBinding binding;


        public ServiceTutorViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ServiceTutorViewHolder) viewHolder).binding.itemLayout.setOnClickListener(view -> {
            // Looks the item up at tap time, so the key comes from the item at position i when
            // tapped.
            context.startActivity(TutorDetailActivity.newIntent(context, getItems().get(i).getMasterKey()));
        });
        ((ServiceTutorViewHolder) viewHolder).binding.setListBean(getItems().get(i));
    }
}
