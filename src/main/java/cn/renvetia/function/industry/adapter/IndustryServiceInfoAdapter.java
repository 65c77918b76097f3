/*
 * Binds IndustryServiceInfoResponse.ListBean rows to the yq_industry_service_list_item layout for
 * IndustryServiceInfoFragment. Each holder is created with its own data binding and keeps it.
 * bindItemViewHolder sets the bean for the position, attaches a click listener to the row's
 * rootLayout, and flushes the binding.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.industry.IndustryServiceInfoResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryServiceItemBinding;

public class IndustryServiceInfoAdapter extends BaseRecyclerAdapter<IndustryServiceInfoResponse.ListBean> {
    private Context context;

    public IndustryServiceInfoAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // One binding is inflated per holder, not attached to the parent, and then reused for
        // every item the holder shows.
        IndustryServiceItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.yq_industry_service_list_item, viewGroup, false);
        IndustryServiceInfoAdapter.ServiceInfoHolder holder = new IndustryServiceInfoAdapter.ServiceInfoHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // The cast is valid because createItemViewHolder only produces ServiceInfoHolder.
        IndustryServiceInfoAdapter.ServiceInfoHolder parkHolder = (IndustryServiceInfoAdapter.ServiceInfoHolder) holder;
        // Looks the bean up by index i in the adapter's item list.
        parkHolder.binding.setServiceInfo(getItems().get(i));
        parkHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Applied synchronously, so the row is up to date before it is drawn.
        parkHolder.binding.executePendingBindings();
    }


    public static class ServiceInfoHolder extends RecyclerView.ViewHolder {

        /**
         * Set by createItemViewHolder after the holder is built.
         */
        private IndustryServiceItemBinding binding;

        public ServiceInfoHolder(View itemView) {
            super(itemView);
        }
    }
}
