package com.borax12.materialdaterangepicker.date;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class MonthPickerView extends GridView implements DatePickerView.OnDateChangedListener {

    private final DatePickerController mController;
    private final MonthNameAdapter mAdapter;
    private int mAccentColor = Color.BLUE;

    public MonthPickerView(Context context, DatePickerController controller) {
        super(context);
        mController = controller;
        setNumColumns(3);
        mAdapter = new MonthNameAdapter(context);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int month = 0; month < 12; month++) {
            calendar.set(Calendar.MONTH, month);
            mAdapter.add(calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()));
        }
        setAdapter(mAdapter);
        setOnItemClickListener((parent, view, position, id) -> {
            mController.onMonthSelected(position + 1);
            mAdapter.notifyDataSetChanged();
        });
    }

    public void setAccentColor(int color) {
        mAccentColor = color;
    }

    @Override
    public void onDateChanged() {
        mAdapter.notifyDataSetChanged();
    }

    private class MonthNameAdapter extends ArrayAdapter<String> {

        MonthNameAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            boolean selected = position == mController.getSelectedDay().month;
            view.setGravity(Gravity.CENTER);
            view.setTextColor(selected ? mAccentColor : Color.BLACK);
            view.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            return view;
        }
    }
}
