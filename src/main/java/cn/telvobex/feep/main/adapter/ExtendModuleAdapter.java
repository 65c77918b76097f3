package cn.telvobex.feep.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvetia.parksonline.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Work grid cells: icon and name, a red dot when the module has news. Placeholder cells stay
 * blank.
 */
public class ExtendModuleAdapter extends BaseAdapter {

    private final Context context;
    private List<ExtendModuleMenuInfo> items;
    private Map<Integer, Boolean> news = new HashMap<>();

    public ExtendModuleAdapter(Context context, List<ExtendModuleMenuInfo> items) {
        this.context = context;
        this.items = items;
    }

    public void updateItems(List<ExtendModuleMenuInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void updateNews(Map<Integer, Boolean> news) {
        this.news = news;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
        ImageView icon = convertView.findViewById(R.id.ivModuleIcon);
        TextView name = convertView.findViewById(R.id.tvModuleName);
        View newsDot = convertView.findViewById(R.id.ivModuleNews);
        convertView.findViewById(R.id.ivModuleAction).setVisibility(View.GONE);
        if (item.getFlag() == -1) {
            icon.setImageDrawable(null);
            name.setText("");
            newsDot.setVisibility(View.GONE);
        } else {
            icon.setImageResource(item.getIconResId());
            name.setText(item.getName());
            Boolean hasNews = news.get(item.getModuleId());
            newsDot.setVisibility(hasNews != null && hasNews ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }
}
