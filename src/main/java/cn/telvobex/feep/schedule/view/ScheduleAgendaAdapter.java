package cn.telvobex.feep.schedule.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.telvobex.android.protocol.entity.schedule.AgendaResponseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the day's schedules: title, then start and end time.
 */
public class ScheduleAgendaAdapter extends BaseAdapter {
    private List<AgendaResponseItem> items = new ArrayList<>();

    public void setData(List<AgendaResponseItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public String findScheduleId(String scheduleId) {
        for (AgendaResponseItem item : items) {
            if (TextUtils.equals(item.id, scheduleId)) {
                return item.id;
            }
        }
        return null;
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        AgendaResponseItem item = items.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.title);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(
                (item.startTime == null ? "" : item.startTime) + " - " + (item.endTime == null ? "" : item.endTime));
        return convertView;
    }
}
