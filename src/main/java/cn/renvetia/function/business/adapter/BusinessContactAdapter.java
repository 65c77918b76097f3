/*
 * Shows BusinessContactVO items in a RecyclerView and forwards taps and long presses on a row to
 * optional listeners set after construction. Each bind attaches new handlers to the row's
 * contactItem view, and those handlers fetch the contact from getItems() by the position captured
 * at bind time when the event fires.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.business.BusinessContactVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BusinessContactItemBinding;

/**
 * 联系人 适配器
 */

public class BusinessContactAdapter extends BaseRecyclerAdapter<BusinessContactVO> {

    private Context context;
    /**
     * Either listener may stay null; each handler checks before calling it.
     */
    private ContactLongClickListener longClickListener;
    private ContactClickListener clickListener;

    public BusinessContactAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setLongClickListener(ContactLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setClickListener(ContactClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BusinessContactItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.yq_bus_contact_list_item, parent, false);
        ContactHolder holder = new ContactHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContactHolder projectHolder = (ContactHolder) holder;
        projectHolder.binding.setContact(getItems().get(position));
        // Replaced on every bind, so a recycled view does not keep the handler of the item it
        // showed before.
        projectHolder.binding.contactItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Looks the contact up when the tap happens, using the index captured at this
                    // bind rather than the object bound above.
                    clickListener.onContactClick(getItems().get(position));
                }
            }
        });
        projectHolder.binding.contactItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onContactLongClick(getItems().get(position));
                    // Returning true consumes the long press so no normal click follows; with no
                    // listener, false lets the event go on to the click handler.
                    return true;
                }
                return false;
            }
        });
        projectHolder.binding.executePendingBindings();
    }

    /**
     * Called with the contact at the row's bound position on a long press.
     */
    public interface ContactLongClickListener {

        void onContactLongClick(BusinessContactVO contact);
    }

    /**
     * Called with the contact at the row's bound position on a tap.
     */
    public interface ContactClickListener {

        void onContactClick(BusinessContactVO contact);
    }

    /**
     * 联系人Holder
     */
    public static class ContactHolder extends RecyclerView.ViewHolder {
        private BusinessContactItemBinding binding;

        public ContactHolder(View itemView) {
            super(itemView);
        }
    }

}
