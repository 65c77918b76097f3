/*
 * Shows HatchContactListResponse.ListBean items in a RecyclerView, one data-bound row each.
 * createItemViewHolder inflates the row and stores its binding on the holder, and
 * bindItemViewHolder sets the item at that position into that binding.
 */
package cn.renvetia.function.hatch.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.hatch.HatchContactListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchContactListItemBinding;

public class ContactListAdapter extends BaseRecyclerAdapter<HatchContactListResponse.ListBean> {
    private Context context;

    public ContactListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent only supplies
        // layout params.
        HatchContactListItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.yq_hatch_contact_list_item,
                parent,
                false);
        ContactViewHolder viewHolder = new ContactViewHolder(binding.getRoot());
        // Storing the binding here spares each bind from looking up the row's views again.
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContactViewHolder holder = (ContactViewHolder) viewHolder;
        holder.binding.setItem(getItems().get(position));
        // Forces the binding to run now, so the row is measured with the new item rather than the
        // one it showed before recycling.
        holder.binding.executePendingBindings();
    }


    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private HatchContactListItemBinding binding;

        public ContactViewHolder(View itemView) {
            super(itemView);
        }
    }

}
