package com.borax12.materialdaterangepicker.date;

import android.content.Context;
import android.widget.ListView;

public abstract class DayPickerView extends ListView implements DatePickerView.OnDateChangedListener {

    private final DatePickerController mController;
    private MonthAdapter mAdapter;
    private int mAccentColor = -1;

    public DayPickerView(Context context, DatePickerController controller) {
        super(context);
        mController = controller;
        setDivider(null);
        onChange();
    }

    public abstract MonthAdapter createMonthAdapter(Context context, DatePickerController controller);

    public void onChange() {
        mAdapter = createMonthAdapter(getContext(), mController);
        if (mAccentColor != -1) {
            mAdapter.setAccentColor(mAccentColor);
        }
        setAdapter(mAdapter);
        onDateChanged();
    }

    public void setAccentColor(int color) {
        mAccentColor = color;
        mAdapter.setAccentColor(color);
    }

    @Override
    public void onDateChanged() {
        mAdapter.notifyDataSetChanged();
        final int position = mAdapter.getPosition(mController.getSelectedDay());
        post(() -> setSelection(position));
    }
}
