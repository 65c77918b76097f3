package cn.telvobex.feep.location.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.commonality.adapter.ListInfoAdapter;
import cn.telvobex.feep.commonality.bean.FEListInfo;
import cn.telvobex.feep.commonality.bean.FEListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign history rows: a date header (date and weekday), or the time, the place name and address (or the remark).
 */
public class HistoryAdapter extends ListInfoAdapter {
    private final Context context;
    private final List<FEListItem> items = new ArrayList<>();

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void bindInfo(FEListInfo listInfo) {
        items.clear();
        if (listInfo != null && listInfo.getListItems() != null) items.addAll(listInfo.getListItems());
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
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.addView(new TextView(context));
            row.addView(new TextView(context));
            row.addView(new TextView(context));
        }
        FEListItem item = items.get(position);
        ((TextView) row.getChildAt(0)).setText(item.isOneDay() ? item.getDate() + " " + item.getWhatDay() : item.getTime());
        row.getChildAt(1).setVisibility(item.isOneDay() ? View.GONE : View.VISIBLE);
        row.getChildAt(2).setVisibility(item.isOneDay() ? View.GONE : View.VISIBLE);
        ((TextView) row.getChildAt(1)).setText(item.getName());
        ((TextView) row.getChildAt(2)).setText(TextUtils.isEmpty(item.getPdesc()) ? item.getAddress() : item.getPdesc());
        return row;
    }
}
