/*
 * Shows one data-bound row per list item, with no click handling or extra views.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.property.PropertyUnRentListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.UnRentListItemBinding;

public class UnRentListAdapter extends BaseRecyclerAdapter<PropertyUnRentListResponse.ListBean> {

    private Context context;

    public UnRentListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final UnRentListItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_property_unrent_list_item, parent, false);
        UnRentListHolder holder = new UnRentListHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UnRentListHolder rHolder = (UnRentListHolder) holder;

        rHolder.binding.setItem(getItems().get(position));
        // The binding is applied at once instead of on the next frame, so a row bound to a new
        // item does not first show the previous item's values.
        rHolder.binding.executePendingBindings();

    }

    /**
     * Holder that keeps the row's binding. createItemViewHolder sets it right after building the
     * holder, and it is read only in bindItemViewHolder.
     */
    public static class UnRentListHolder extends RecyclerView.ViewHolder {

        private UnRentListItemBinding binding;

        public UnRentListHolder(View itemView) {
            super(itemView);
        }
    }

}
