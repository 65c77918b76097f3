package cn.telvobex.feep.location.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.telvobex.feep.location.bean.LocusDates;

import java.util.List;

/**
 * Date picker of the locus screen; the selected row is highlighted.
 */
public class DateAdapter extends BaseAdapter {
    private final Context context;
    private final List<LocusDates> dates;
    private int selectedPosition = 0;

    public DateAdapter(Context context, List<LocusDates> dates) {
        this.context = context;
        this.dates = dates;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return dates == null ? 0 : dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates == null || position < 0 || position >= dates.size() ? null : dates.get(position);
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
        LocusDates date = dates.get(position);
        view.setText(date.getName() == null ? date.getDate() : date.getDate() + "  " + date.getName());
        view.setTextColor(position == selectedPosition ? Color.rgb(0x1e, 0x88, 0xe5) : Color.DKGRAY);
        return view;
    }
}
