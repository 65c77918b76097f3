/*
 * Shows announcement rows from ServiceNewsListResponse.ListBean items, each with two tap targets.
 * The action view forwards the item to an optional ItemClickListener. Tapping the row opens a web
 * view page whose address is the server address from NetworkManager joined with the item's
 * relative view URL.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.core.network.NetworkManager;
import cn.renvetia.function.webview.YqWebViewActivity;
import cn.renvetia.model.protocol.servicecenter.ServiceNewsListResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceAnnouncementListItemBinding;

/**
 * 通告列表adapter
 */
public class ServiceAnnouncementListAdapter extends BaseRecyclerAdapter<ServiceNewsListResponse.ListBean> {
    private Context context;

    public interface ItemClickListener {
        void onItemClick(ServiceNewsListResponse.ListBean item);
    }

    /**
     * Optional; while it is null, action-view taps are ignored.
     */
    private ItemClickListener itemClickListener;

    public ServiceAnnouncementListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ServiceAnnouncementListItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_announcement_list_item, parent, false);
        AnnouncementViewHolder viewHolder = new AnnouncementViewHolder(itemBinding.getRoot());
        viewHolder.binding = itemBinding;
        return viewHolder;
    }

    public static class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        public ServiceAnnouncementListItemBinding binding;

        public AnnouncementViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AnnouncementViewHolder holder = (AnnouncementViewHolder) viewHolder;
        holder.binding.setItem(getItems().get(i));
        // Both listeners read getItems().get(i) at click time, not at bind time.
        holder.binding.actionView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getItems().get(i));
            }
        });
        holder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows with an empty view URL do nothing when tapped. Otherwise the path is
                // appended to the server address with no separator added, so the server address
                // must end where the path can follow, and the page is titled with the item's
                // title.
                if (StringUtils.isNotEmpty(getItems().get(i).getViewUrl()))
                    context.startActivity(YqWebViewActivity.newIntent(context, NetworkManager.getInstance().getServerAddress() + getItems().get(i).getViewUrl(), getItems().get(i).getTitle()));
            }
        });
    }

    /**
     * Replaces any previous listener.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
