package cn.telvobex.feep.location.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.telvobex.feep.location.bean.LocusPersonLists;

import java.util.List;

/**
 * Person picker of the locus screens; the selected row is highlighted.
 */
public class PersonAdapter extends BaseAdapter {
    private final Context context;
    private final List<LocusPersonLists> persons;
    private int selectedPosition = 0;

    public PersonAdapter(Context context, List<LocusPersonLists> persons) {
        this.context = context;
        this.persons = persons;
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
        return persons == null ? 0 : persons.size();
    }

    @Override
    public Object getItem(int position) {
        return persons == null || position < 0 || position >= persons.size() ? null : persons.get(position);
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
        LocusPersonLists person = persons.get(position);
        view.setText(person.getIsChar() == null ? person.getUserName() : person.getIsChar() + "  " + person.getUserName());
        view.setTextColor(position == selectedPosition ? Color.rgb(0x1e, 0x88, 0xe5) : Color.DKGRAY);
        return view;
    }
}
