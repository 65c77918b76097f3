/*
 * Shows contact search results, each an AddressBookListItem wrapping an AddressBookItem. A row
 * shows the avatar, name and position, plus the phone number and a call button when there is a
 * number. Tapping the call button hands the number to OnPhoneClickListener. Tapping the row hands
 * the inner item to the base class's item listener.
 */
package cn.telvobex.feep.commonality.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.android.library.view.addressbooklistview.been.AddressBookListItem;
import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.views.divider.BaseListAdapter;
import cn.telvobex.feep.core.image.transform.ImageLoader;

import com.renvetia.parksonline.R;

public class ContactSearchAdapter extends BaseListAdapter<AddressBookListItem> {

    private OnPhoneClickListener phoneClickListener;

    public void setOnPhoneClickListener(OnPhoneClickListener listener) {
        this.phoneClickListener = listener;
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ContactViewHolder viewHolder = (ContactViewHolder) holder;

        final AddressBookItem item = dataList.get(position).getAddressBookItem();
        // Rows whose entry has no AddressBookItem are cleared so no earlier contact shows through.
        if (item != null) {
            // The avatar URL is the session's server address followed by the item's image href.
            String baseUrl = CoreConfig.getUserSession().getServerAddress();
            ImageLoader.loadAvatar(CoreConfig.getContext(), viewHolder.iconView, baseUrl + item.getImageHref(), item.getId(), item.getName());

            viewHolder.iconTextView.setText("");
            viewHolder.nameView.setText(item.getName());
            viewHolder.positionView.setText(item.getPosition());

            // tel is captured here, so the call button reports the number bound to this row.
            final String tel = item.getTel();
            if (!TextUtils.isEmpty(tel)) {
                viewHolder.phoneView.setVisibility(View.VISIBLE);
                viewHolder.phoneView.setText(tel);
                viewHolder.callButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.phoneView.setVisibility(View.GONE);
                // INVISIBLE keeps the button's space in the row, while the phone text is removed
                // with GONE.
                viewHolder.callButton.setVisibility(View.INVISIBLE);
            }

            viewHolder.callButton.setOnClickListener(view -> {
                if (phoneClickListener != null) phoneClickListener.onPhoneClick(tel);
            });

            viewHolder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(view, item);
            });

            // The bottom view is hidden only on the row at getItemCount() - 1. With a count of 5,
            // position 4 hides it and positions 0 to 3 show it.
            viewHolder.bottomView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        } else {
            viewHolder.iconView.setImageDrawable(null);
            viewHolder.iconTextView.setText("");
            viewHolder.nameView.setText("");
            viewHolder.positionView.setText("");
            viewHolder.phoneView.setVisibility(View.GONE);
            viewHolder.callButton.setVisibility(View.INVISIBLE);
            // Both listeners are removed, so a blank row does not report taps with a stale item or
            // number.
            viewHolder.callButton.setOnClickListener(null);
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.thecontact_search_listitem, null);
        return new ContactViewHolder(view);
    }

    private class ContactViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView, callButton;
        TextView iconTextView, nameView, positionView, phoneView, bottomView;

        public ContactViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.the_contact_search_item_icon);
            iconTextView = (TextView) itemView.findViewById(R.id.the_contact_item_icon_tv);
            phoneView = (TextView) itemView.findViewById(R.id.address_list_item_phone);
            positionView = (TextView) itemView.findViewById(R.id.address_list_item_position);
            nameView = (TextView) itemView.findViewById(R.id.address_list_item_name);
            callButton = (ImageView) itemView.findViewById(R.id.address_list_item_callbnt);
            bottomView = (TextView) itemView.findViewById(R.id.address_list_item_bottom);
        }
    }

    /**
     * Receives the number bound to the row, which is never empty, because the button is only
     * visible when tel is non-empty.
     */
    public interface OnPhoneClickListener {
        void onPhoneClick(String tel);
    }
}
