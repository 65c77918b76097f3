package com.borax12.materialdaterangepicker.date;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class YearPickerView extends ListView implements DatePickerView.OnDateChangedListener {

    private final DatePickerController mController;
    private final YearAdapter mAdapter;
    private int mAccentColor = Color.BLUE;

    public YearPickerView(Context context, DatePickerController controller) {
        super(context);
        mController = controller;
        mAdapter = new YearAdapter(context);
        for (int year = controller.getMinYear(); year <= controller.getMaxYear(); year++) {
            mAdapter.add(year);
        }
        setAdapter(mAdapter);
        setOnItemClickListener((parent, view, position, id) -> {
            mController.onYearSelected(mAdapter.getItem(position));
            mAdapter.notifyDataSetChanged();
        });
    }

    public void setAccentColor(int color) {
        mAccentColor = color;
    }

    @Override
    public void onDateChanged() {
        mAdapter.notifyDataSetChanged();
        final int position = mController.getSelectedDay().year - mController.getMinYear();
        post(() -> setSelection(position));
    }

    private class YearAdapter extends ArrayAdapter<Integer> {

        YearAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            boolean selected = getItem(position) == mController.getSelectedDay().year;
            view.setGravity(Gravity.CENTER);
            view.setTextColor(selected ? mAccentColor : Color.BLACK);
            view.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            return view;
        }
    }
}
