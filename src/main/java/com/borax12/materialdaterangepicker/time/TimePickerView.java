package com.borax12.materialdaterangepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.borax12.materialdaterangepicker.DateTimePickerDialog;

import java.util.Calendar;

public class TimePickerView extends FrameLayout {

    private Calendar mCalendar;
    private int mTimeLevel;
    private NumberPicker mHourPicker;
    private NumberPicker mMinutePicker;

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCalendar(Calendar calendar) {
        mCalendar = calendar;
    }

    public void setTimeLevel(int timeLevel) {
        mTimeLevel = timeLevel;
    }

    public void initLayout() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        mHourPicker = createPicker(23, mCalendar.get(Calendar.HOUR_OF_DAY));
        mHourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> mCalendar.set(Calendar.HOUR_OF_DAY, newVal));
        layout.addView(mHourPicker);

        TextView separator = new TextView(getContext());
        separator.setText(":");
        layout.addView(separator);

        mMinutePicker = createPicker(59, mCalendar.get(Calendar.MINUTE));
        mMinutePicker.setOnValueChangedListener((picker, oldVal, newVal) -> mCalendar.set(Calendar.MINUTE, newVal));
        layout.addView(mMinutePicker);

        if (mTimeLevel <= DateTimePickerDialog.TIME_LEVEL_HOURS) {
            separator.setVisibility(GONE);
            mMinutePicker.setVisibility(GONE);
        }
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private NumberPicker createPicker(int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(v -> String.format("%02d", v));
        picker.setValue(value);
        return picker;
    }
}
