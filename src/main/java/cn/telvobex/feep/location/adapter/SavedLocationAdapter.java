package cn.telvobex.feep.location.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.location.bean.LocationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Recently used places on the POI search screen; each row can be picked or removed.
 */
public class SavedLocationAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(LocationItem item);
    }

    public interface OnItemRemoveListener {
        void onItemRemove(LocationItem item);
    }

    private final Context context;
    private final List<LocationItem> items = new ArrayList<>();
    private OnItemClickListener clickListener;
    private OnItemRemoveListener removeListener;

    public SavedLocationAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<LocationItem> data) {
        items.clear();
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemRemoveListener(OnItemRemoveListener listener) {
        this.removeListener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        TextView remove = new TextView(context);
        remove.setText("×");
        remove.setTextColor(Color.GRAY);
        remove.setPadding(pad, 0, 0, 0);
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(remove);
        LocationItem item = items.get(position);
        title.setText(item.title);
        row.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onItemClick(item);
        });
        remove.setOnClickListener(v -> {
            items.remove(item);
            notifyDataSetChanged();
            if (removeListener != null) removeListener.onItemRemove(item);
        });
        return row;
    }
}
