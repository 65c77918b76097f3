package cn.telvobex.feep.location.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A picker list of one text row per item; the selected row is highlighted.
 */
public abstract class SelectableTextAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> items;
    private int selectedPosition = 0;

    protected SelectableTextAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract String label(T item);

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView == null ? new TextView(context) : (TextView) convertView;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(label(items.get(position)));
        view.setTextColor(position == selectedPosition ? Color.rgb(0x1e, 0x88, 0xe5) : Color.DKGRAY);
        return view;
    }
}
