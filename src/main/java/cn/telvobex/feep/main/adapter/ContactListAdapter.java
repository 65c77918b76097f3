package cn.telvobex.feep.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.image.transform.ImageLoader;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the contacts tab: the fixed rows first, then the frequent contacts.
 */
public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ItemHolder> {

    public interface OnItemClickListener {
        void onItemClick(ContactItem item);
    }

    private final Context context;
    private List<ContactItem> items = new ArrayList<>();
    private List<ContactItem> frequentContacts = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ContactListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ContactItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setFrequentContacts(List<ContactItem> frequentContacts) {
        this.frequentContacts = frequentContacts == null ? new ArrayList<>() : frequentContacts;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private ContactItem getItem(int position) {
        return position < items.size() ? items.get(position) : frequentContacts.get(position - items.size());
    }

    @Override
    public int getItemCount() {
        return items.size() + frequentContacts.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_main_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ContactItem item = getItem(position);
        if (item.header != null) {
            holder.headerText.setVisibility(View.VISIBLE);
            holder.headerText.setText(item.header);
            holder.rowLayout.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.headerText.setVisibility(View.GONE);
        holder.rowLayout.setVisibility(View.VISIBLE);
        holder.nameText.setText(item.name);
        holder.descriptionText.setText(item.description);
        holder.descriptionText.setVisibility(TextUtils.isEmpty(item.description) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.imageUrl)) {
            ImageLoader.loadAvatar(context, holder.iconImage, item.imageUrl, item.userId, item.name);
        } else {
            holder.iconImage.setImageResource(item.icon);
        }
        holder.arrowImage.setVisibility(item.navigable ? View.VISIBLE : View.GONE);
        holder.divider.setVisibility(item.lastInGroup ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView headerText;
        final View rowLayout;
        final ImageView iconImage;
        final TextView nameText;
        final TextView descriptionText;
        final ImageView arrowImage;
        final View divider;

        ItemHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.tvContactHeader);
            rowLayout = itemView.findViewById(R.id.layoutContactRow);
            iconImage = itemView.findViewById(R.id.ivContactIcon);
            nameText = itemView.findViewById(R.id.tvContactName);
            descriptionText = itemView.findViewById(R.id.tvContactDescription);
            arrowImage = itemView.findViewById(R.id.ivContactArrow);
            divider = itemView.findViewById(R.id.vContactDivider);
        }
    }
}
