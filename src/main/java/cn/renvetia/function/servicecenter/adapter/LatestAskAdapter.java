/*
 * Lists the latest questions in a RecyclerView and opens a detail screen when a row is tapped. The
 * screen depends on the item's ask type: the online-consultation type string opens
 * AskOnlineDetailActivity. Any other value, null included, opens TutorAskDetailActivity. Both
 * screens receive the item's master key.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.servicecenter.AskOnlineDetailActivity;
import cn.renvetia.function.servicecenter.TutorAskDetailActivity;
import cn.renvetia.model.protocol.servicecenter.ServiceLatestAskListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceLatestAskListItemBinding;

public class LatestAskAdapter extends BaseRecyclerAdapter<ServiceLatestAskListResponse.ListBean> {

    private Context context;

    public LatestAskAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ServiceLatestAskListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_latest_ask_list_item, parent, false);
        LatestAskViewHolder holder = new LatestAskViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        LatestAskViewHolder latestAskViewHolder = (LatestAskViewHolder) holder;
        // The listener reads getItems().get(position) when the click happens, not at bind time, so
        // it uses whatever item is at that index at that moment.
        latestAskViewHolder.binding.rootLayout.setOnClickListener(v -> {

            // equals is called on the literal, so a null ask type fails the test and takes the
            // tutor branch.
            if ("在线咨询".equals(getItems().get(position).getAskType())) {
                /**在线咨询*/
                context.startActivity(AskOnlineDetailActivity.createIntent(context, getItems().get(position).getMasterKey()));
            } else {
                /**导师指点*/
                context.startActivity(TutorAskDetailActivity.newIntent(context, getItems().get(position).getMasterKey()));
            }
        });

        // Unlike the chart adapter, this bind does not call executePendingBindings, so data
        // binding applies the item on its next scheduled pass.
        latestAskViewHolder.binding.setItem(getItems().get(position));
    }

    /******************
     *****数据绑定*****
     ******************/
    public static class LatestAskViewHolder extends RecyclerView.ViewHolder {

        public ServiceLatestAskListItemBinding binding;

        public LatestAskViewHolder(View itemView) {
            super(itemView);
        }
    }
}
