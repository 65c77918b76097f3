/*
 * Shows followed contacts as RecyclerView rows with avatar, name and position, and passes row taps
 * to an optional AttentionClickListener. The host builds it with a context and an avatar prefix,
 * then supplies the list through setContacts and the listener through setClickListener.
 * RecyclerView calls onCreateViewHolder, which inflates item_contact_mine_attention through
 * createHolder. It then calls onBindViewHolder, which fills that holder through bindHolder. The
 * prefix and each contact's imageHref are joined to form the address given to ImageLoader.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.image.transform.ImageLoader;

import com.renvetia.parksonline.R;

import java.util.List;

public class AttentionAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Prefix placed in front of every contact's imageHref before the avatar load.
     */
    private String baseUrl;

    private List<ContactInfo2> contacts;

    private AttentionClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns AttentionViewHolder
        // instances.
        AttentionViewHolder viewHolder = (AttentionViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    public interface AttentionClickListener {
        void onAttentionClick(ContactInfo2 contact);
    }

    public AttentionAdapter(Context context, String url){
        this.context = context;
        this.baseUrl = url;
    }

    /**
     * Keeps the caller's list by reference and does not notify the RecyclerView, so the caller
     * must trigger a refresh after setting or changing it.
     */
    public void setContacts(List<ContactInfo2> contacts) {
        this.contacts = contacts;
    }

    public void setClickListener(AttentionClickListener listener) {
        this.clickListener = listener;
    }

    public AttentionViewHolder createHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context)
                .inflate(R.layout.item_contact_mine_attention, parent, false);

        return new AttentionViewHolder(root);
    }

    /**
     * Reads contacts by position, so the list must be non-null whenever rows exist; getItemCount
     * reports 0 for a null list, so no rows are bound then.
     */
    public void bindHolder(AttentionViewHolder holder, final int position) {
        final ContactInfo2 contact = contacts.get(position);
        holder.positionText.setText(contact.position);
        holder.nameText.setText(contact.name);
        ImageLoader.loadAvatar(context, holder.avatar, baseUrl + contact.imageHref, contact.userId, contact.name);

        // The lambda captures the contact bound now, so a tap reports that contact; with no
        // listener set the tap does nothing.
        holder.rootView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onAttentionClick(contact);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows.
        return MiscUtils.isCollectionEmpty(contacts)
                ? 0 : contacts.size();
    }

    public class AttentionViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView avatar;
        public TextView nameText;
        public TextView positionText;

        public AttentionViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            avatar = itemView.findViewById(R.id.ivUserIcon);
            nameText = itemView.findViewById(R.id.tvUserName);
            positionText = itemView.findViewById(R.id.tvUserPosition);
        }
    }

}
