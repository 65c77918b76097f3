package cn.telvobex.feep.location.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.location.bean.LocationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom sign places being edited: each row offers modify and delete; the default place is marked.
 */
public class LocationCustomAdapter extends RecyclerView.Adapter<LocationCustomAdapter.Holder> {

    public interface ItemActionListener {
        void onModify(int position, boolean isCheckDefault);

        void onDelete(int position, boolean isCheckDefault);
    }

    private List<LocationItem> items;
    private ItemActionListener listener;

    public LocationCustomAdapter(List<LocationItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public List<LocationItem> getItems() {
        return items;
    }

    public void setItems(List<LocationItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void setItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(pad, pad, pad, pad);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setTextColor(Color.BLACK);
        TextView address = new TextView(context);
        address.setTextColor(Color.GRAY);
        texts.addView(title);
        texts.addView(address);
        TextView modify = new TextView(context);
        modify.setText(com.renvetia.parksonline.R.string.location_modify);
        modify.setPadding(pad, 0, pad, 0);
        TextView delete = new TextView(context);
        delete.setText(com.renvetia.parksonline.R.string.delete);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(modify);
        row.addView(delete);
        return new Holder(row, title, address, modify, delete);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LocationItem item = items.get(position);
        holder.title.setText(item.isDefault ? "✓ " + item.title : item.title);
        holder.address.setText(item.address);
        holder.modify.setOnClickListener(v -> {
            if (listener != null) listener.onModify(holder.getAdapterPosition(), item.isDefault);
        });
        holder.delete.setOnClickListener(v -> {
            if (listener != null) listener.onDelete(holder.getAdapterPosition(), item.isDefault);
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView address;
        final TextView modify;
        final TextView delete;

        Holder(LinearLayout row, TextView title, TextView address, TextView modify, TextView delete) {
            super(row);
            this.title = title;
            this.address = address;
            this.modify = modify;
            this.delete = delete;
        }
    }
}
