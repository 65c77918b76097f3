/*
 * Shows contacts as a flat list with no letter headers; each row has an avatar, a name and a
 * department-position line. It uses the same selection icons and tap filtering as the index
 * adapter. appendContacts adds more contacts to the list and clearContacts empties it; each
 * refreshes the whole list and the empty view.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.image.transform.ImageLoader;

import com.hyphenate.chatui.R;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends ContactBaseAdapter {

    public ContactListAdapter(Context context) {
        super(context);
    }

    /**
     * Appends into the list already held, which is the caller's own list if setContacts was used,
     * so that list grows too. A null argument makes addAll throw NullPointerException.
     */
    public void appendContacts(List<ContactInfo2> data) {
        if (this.contacts == null) this.contacts = new ArrayList<>();
        this.contacts.addAll(data);
        notifyDataSetChanged();

        if (emptyView != null) {
            //添加刷新时空值显示
            emptyView.setVisibility(MiscUtils.isCollectionEmpty(this.contacts) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Empties the held list in place and drops the footer. It also hides the empty view, so a
     * cleared list shows neither rows nor the empty state until the next append or set.
     */
    public void clearContacts() {
        if (contacts != null) {
            contacts.clear();
        }
        removeFooterView();
        notifyDataSetChanged();

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder viewHolder = (ContactViewHolder) holder;
        final ContactInfo2 contact = contacts.get(position);

        ImageLoader.loadAvatar(
                context, viewHolder.avatar,
                baseUrl + contact.imageHref,
                contact.userId,
                contact.name
        );
        viewHolder.nameText.setText(contact.name);
        // This list never shows the letter header, so it is hidden on every bind, recycled rows
        // included.
        viewHolder.indexLetter.setVisibility(View.GONE);

        // The department is always joined with " - ", even when it is empty.
        viewHolder.positionText.setText(contact.deptName + " - " + contact.position);

        // Disabled contacts show no_choice; others are checked or unchecked according to the
        // selected list.
        viewHolder.checkIcon.setVisibility(multiSelectMode ? View.VISIBLE : View.GONE);
        if (multiSelectMode) {
            if (getDisabledContacts().contains(contact)) {
                int disableIcon = getDisabledContacts().contains(contact) ?
                        com.renvetia.parksonline.R.drawable.no_choice : R.drawable.no_select_check;
                viewHolder.checkIcon.setImageResource(disableIcon);
            } else {
                int checkedIcon = getSelectedContacts().contains(contact) ? R.drawable.node_current_icon : R.drawable.no_select_check;
                viewHolder.checkIcon.setImageResource(checkedIcon);
            }
        }

        // Disabled contacts ignore taps; the reported position is the one captured at bind time.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null && !getDisabledContacts().contains(contact)) {
                clickListener.onItemClick(contact, position);
            }
        });
    }
}
