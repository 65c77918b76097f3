package cn.telvobex.feep.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drag.framework.DragGridView;
import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen menus in their order; each cell has a remove mark, and dragging moves a cell.
 */
public class DragAdapter extends BaseAdapter implements DragGridView.DragGridAdapter {

    public interface OnRemoveListener {
        void onRemove(ExtendModuleMenuInfo item);
    }

    private final Context context;
    private final List<ExtendModuleMenuInfo> items;
    private OnRemoveListener onRemoveListener;

    public DragAdapter(Context context, List<ExtendModuleMenuInfo> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    public List<ExtendModuleMenuInfo> getItems() {
        return items;
    }

    public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
        this.onRemoveListener = onRemoveListener;
    }

    public void removeItem(ExtendModuleMenuInfo item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public void addItem(ExtendModuleMenuInfo item) {
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void reorderItems(int from, int to) {
        ExtendModuleMenuInfo item = items.remove(from);
        items.add(to, item);
        notifyDataSetChanged();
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_extend_module, null);
        }
        ExtendModuleMenuInfo item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.ivModuleIcon)).setImageResource(item.getIconResId());
        ((TextView) convertView.findViewById(R.id.tvModuleName)).setText(item.getName());
        convertView.findViewById(R.id.ivModuleNews).setVisibility(View.GONE);
        ImageView action = convertView.findViewById(R.id.ivModuleAction);
        action.setVisibility(View.VISIBLE);
        action.setImageResource(R.drawable.action_delete_fe);
        action.setOnClickListener(v -> {
            if (onRemoveListener != null) {
                onRemoveListener.onRemove(item);
            }
        });
        return convertView;
    }
}
