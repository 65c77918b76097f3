package cn.telvobex.feep.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered menus that are not chosen yet; each cell has an add mark.
 */
public class ModuleAdapter extends BaseAdapter {

    public interface OnAddListener {
        void onAdd(ExtendModuleMenuInfo item);
    }

    private final List<ExtendModuleMenuInfo> allMenus;
    private final List<ExtendModuleMenuInfo> items = new ArrayList<>();
    private OnAddListener onAddListener;

    public ModuleAdapter(List<ExtendModuleMenuInfo> allMenus) {
        this.allMenus = allMenus;
    }

    /**
     * Shows every registered menu that is not among the chosen ones.
     */
    public void updateItems(List<ExtendModuleMenuInfo> chosen) {
        items.clear();
        for (ExtendModuleMenuInfo menu : allMenus) {
            if (chosen == null || !chosen.contains(menu)) {
                items.add(menu);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnAddListener(OnAddListener onAddListener) {
        this.onAddListener = onAddListener;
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
            convertView = View.inflate(parent.getContext(), R.layout.item_extend_module, null);
        }
        ExtendModuleMenuInfo item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.ivModuleIcon)).setImageResource(item.getIconResId());
        ((TextView) convertView.findViewById(R.id.tvModuleName)).setText(item.getName());
        convertView.findViewById(R.id.ivModuleNews).setVisibility(View.GONE);
        ImageView action = convertView.findViewById(R.id.ivModuleAction);
        action.setVisibility(View.VISIBLE);
        action.setImageResource(R.drawable.action_add_fe);
        action.setOnClickListener(v -> {
            if (onAddListener != null) {
                onAddListener.onAdd(item);
            }
        });
        return convertView;
    }
}
