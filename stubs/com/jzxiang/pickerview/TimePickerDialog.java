// Stand-in for jzxiang pickerview TimePickerDialog: a dialog of year/month/day wheels between min and max that reports the picked time.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private Type type = Type.YEAR_MONTH_DAY;
    private long minMillseconds;
    private long maxMillseconds;
    private long currentMillseconds = System.currentTimeMillis();
    private String title = "";
    private boolean cyclic = true;
    private int themeColor;
    private OnDateSetListener callBack;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public TimePickerDialog() {
        Calendar min = Calendar.getInstance();
        min.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
        minMillseconds = min.getTimeInMillis();
        Calendar max = Calendar.getInstance();
        max.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        maxMillseconds = max.getTimeInMillis();
    }

    private NumberPicker addPicker(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(value, max)));
        picker.setWrapSelectorWheel(cyclic);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private long pickedMillseconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentMillseconds);
        int month = monthPicker != null ? monthPicker.getValue() - 1 : Calendar.JANUARY;
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, yearPicker.getValue());
        calendar.set(Calendar.MONTH, month);
        int day = dayPicker != null ? dayPicker.getValue() : 1;
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (type != Type.YEAR_MONTH_DAY) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        return Math.max(minMillseconds, Math.min(calendar.getTimeInMillis(), maxMillseconds));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minMillseconds);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(maxMillseconds);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(Math.max(minMillseconds, Math.min(currentMillseconds, maxMillseconds)));
        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = addPicker(wheels, min.get(Calendar.YEAR), max.get(Calendar.YEAR), current.get(Calendar.YEAR));
        monthPicker = type == Type.YEAR ? null : addPicker(wheels, 1, 12, current.get(Calendar.MONTH) + 1);
        dayPicker = type == Type.YEAR_MONTH_DAY ? addPicker(wheels, 1, 31, current.get(Calendar.DAY_OF_MONTH)) : null;
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(wheels)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        currentMillseconds = pickedMillseconds();
                        if (callBack != null) {
                            callBack.onDateSet(TimePickerDialog.this, currentMillseconds);
                        }
                    }
                })
                .create();
        if (themeColor != 0) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    ok.setTextColor(themeColor);
                    cancel.setTextColor(themeColor);
                }
            });
        }
        return dialog;
    }

    public static class Builder {

        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
