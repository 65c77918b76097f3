/*
 * Recycler adapter for recently relet rows: each row is inflated from
 * yq_wy_recently_relet_list_item through data binding and bound to its bean, so the layout decides
 * what is displayed.
 */
package cn.renvetia.function.yqwy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.yqwy.YqwyRecentlyReletListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.RecentlyReletListItemBinding;

public class RecentlyReletAdapter extends BaseRecyclerAdapter<YqwyRecentlyReletListResponse.ListBean> {

    private Context context;

    public RecentlyReletAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecentlyReletListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_wy_recently_relet_list_item, parent, false);
        RecentlyReletViewHolder holder = new RecentlyReletViewHolder(binding.getRoot());
        // The binding is stored on the holder for bindItemViewHolder to reuse.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecentlyReletViewHolder viewHolder = (RecentlyReletViewHolder) holder;
        viewHolder.binding.setItem((YqwyRecentlyReletListResponse.ListBean) getItems().get(position));
        // Binds immediately, so a recycled row never shows the previous bean's values.
        viewHolder.binding.executePendingBindings();
    }

    /**
     * Carries only the row binding, which createItemViewHolder sets after construction.
     */
    public static class RecentlyReletViewHolder extends RecyclerView.ViewHolder {

        private RecentlyReletListItemBinding binding;

        public RecentlyReletViewHolder(View itemView) {
            super(itemView);
        }
    }
}
