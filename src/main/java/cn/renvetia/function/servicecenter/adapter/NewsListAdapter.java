/*
 * Shows news cards in a RecyclerView and opens each one in the in-app web view when its card is
 * tapped. The detail address is built at click time from the network manager's server URL, a fixed
 * page path, and the item's master key as the newskey query parameter. The screen title comes from
 * a string resource.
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
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceNewsListItemBinding;

public class NewsListAdapter extends BaseRecyclerAdapter<ServiceNewsListResponse.ListBean> {

    private Context context;

    public NewsListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ServiceNewsListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_news_list_item, parent, false);
        NewsViewHolder holder = new NewsViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        newsViewHolder.binding.setItem(getItems().get(position));

        newsViewHolder.binding.cardView.setOnClickListener(v -> {
            // With server URL S and master key K, the result is S, then
            // /zhyq/mobile/news_details_index.jsp, then ?newskey=K. The key is appended exactly as
            // it is, and the server URL is read fresh on each click.
            String url = NetworkManager.getInstance().getServerUrl() + "/zhyq/mobile/news_details_index.jsp" + "?newskey=" + getItems().get(position).getMasterKey();
            context.startActivity(YqWebViewActivity.newIntent(context, url, context.getString(R.string.service_news_detail_head)));
        });
    }

    /******************
     *****数据绑定*****
     ******************/
    public static class NewsViewHolder extends RecyclerView.ViewHolder {

        public ServiceNewsListItemBinding binding;

        public NewsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
