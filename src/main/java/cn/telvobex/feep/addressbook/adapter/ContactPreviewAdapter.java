/*
 * Shows chosen contacts as small avatar-and-name items whose delete icon reports the contact to a
 * ContactClickListener. The avatar prefix comes from CoreConfig in the constructor and the list
 * from setContacts. RecyclerView creates holders through createHolder with item_contact_preview
 * and binds them through bindHolder. Only the delete icon is wired, so tapping elsewhere on an
 * item does nothing here.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.image.transform.ImageLoader;

import com.renvetia.parksonline.R;

import java.util.List;

public class ContactPreviewAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Read from CoreConfig.getInstance().getLogger() and joined in front of each imageHref.
     */
    private String baseUrl;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders always come from createHolder, so the cast holds.
        PreviewViewHolder viewHolder = (PreviewViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    private List<ContactInfo2> contacts;

    private ContactClickListener clickListener;

    public ContactPreviewAdapter(Context context) {
        this.context = context;
        this.baseUrl = CoreConfig.getInstance().getLogger();
    }

    /**
     * Keeps the list by reference and does not notify; call notifyDataSetChanged after setting or
     * editing it.
     */
    public void setContacts(List<ContactInfo2> contacts) {
        this.contacts = contacts;
    }

    public void setClickListener(ContactClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public PreviewViewHolder createHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contact_preview, parent, false);

        return new PreviewViewHolder(root);
    }

    /**
     * The position given to the listener is the one at bind time, so it stays correct only until
     * the list changes and rows are rebound.
     */
    public void bindHolder(PreviewViewHolder holder, final int position) {
        final ContactInfo2 contact = contacts.get(position);
        ImageLoader.loadAvatar(context, holder.avatar, baseUrl + contact.imageHref,
                contact.userId, contact.name);
        holder.nameText.setText(contact.name);
        holder.deleteIcon.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(contact, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 items.
        return MiscUtils.isCollectionEmpty(contacts)
                ? 0 : contacts.size();
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView nameText;
        public ImageView deleteIcon;

        public PreviewViewHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.ivUserIcon);
            deleteIcon = itemView.findViewById(R.id.ivDeleteIcon);
            nameText = itemView.findViewById(R.id.tvUserName);
        }
    }

}
