/*
 * Dialog fragment that hosts a DateTimePickView. Its setters store the selection, bounds,
 * precision and flags until onCreateView, which passes them to the view, calls initLayout and
 * registers this fragment as the view's button callback. OK hands the shared calendar, as edited
 * by the pickers, and this dialog to a ButtonCallBack without dismissing. Clear notifies the
 * callback and then dismisses. Cancel only dismisses. Every dismissal is reported to an optional
 * DismissListener.
 */
package com.borax12.materialdaterangepicker;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Calendar;

public class DateTimePickerDialog extends DialogFragment implements DateTimePickView.DateTimePickViewCallBack {

    private Calendar calendar;  //选中值
    private boolean canClear,onlyTime;   //是否含有清空功能
    private Calendar minCalendar, maxCalendar;  //最大,最下日期
    private int timeLevel;  //精度
    /**
     * The levels run from coarsest to finest, and other classes compare them with <= and >, so
     * their order matters. An unset timeLevel stays 0, which is below every level.
     */
    public static final int TIME_LEVEL_YEAR = 1;
    public static final int TIME_LEVEL_MONTH = 2;
    public static final int TIME_LEVEL_DAY = 3;
    public static final int TIME_LEVEL_HOURS = 4;
    public static final int TIME_LEVEL_MIN = 5;

    private DismissListener dismissListener;
    private ButtonCallBack buttonCallBack;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the window content is set, so this has to run
        // here, before the dialog shows its view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);    //去掉标题栏
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.date_time_picker_dialog, container);

        DateTimePickView pickView = (DateTimePickView) view.findViewById(R.id.date_time_pick_view);
        // With no preset value the selection starts at the current time. This same object is what
        // onOkClick later reports.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        pickView.setCalendar(calendar);
        pickView.setCanClear(canClear);
        pickView.setMinCalendar(minCalendar);
        pickView.setMaxCalendar(maxCalendar);
        pickView.setTimeLevel(timeLevel);
        pickView.setOnlyTime(onlyTime);
        // initLayout reads what the setters stored, so it must follow them. The callback is
        // registered afterwards; clicks can only happen once the view is shown.
        pickView.initLayout();
        pickView.setButtonCallBack(this);

        return view;
    }

    /**
     * Month is zero-based, as in Calendar. Seconds and milliseconds are set to 0. Any earlier
     * calendar is replaced.
     */
    public void setDateTime(int year, int month, int day, int hour, int min) {
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }


    public void setMinCalendar(Calendar minCalendar) {
        this.minCalendar = minCalendar;
    }

    public void setMaxCalendar(Calendar maxCalendar) {
        this.maxCalendar = maxCalendar;
    }


    public void setCanClear(boolean canClear) {
        this.canClear = canClear;
    }

    public void setTimeLevel(int timeLevel) {
        this.timeLevel = timeLevel;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setButtonCallBack(ButtonCallBack buttonCallBack) {
        this.buttonCallBack = buttonCallBack;
    }

    public void setOnlyTime(boolean onlyTime) {
        this.onlyTime = onlyTime;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    @Override
    public void onClearClick() {
        if (buttonCallBack != null) {
            buttonCallBack.onClearClick();
        }

        dismiss();
    }

    @Override
    public void onOkClick() {
        if (buttonCallBack != null) {
            buttonCallBack.onOkClick(calendar,this);
        }

    }

    @Override
    public void onCancel() {
        dismiss();
    }


    public interface DismissListener {
        void onDismiss(DateTimePickerDialog dialog);
    }

    /**
     * onOkClick receives the shared calendar instance itself, not a snapshot.
     */
    public interface ButtonCallBack {
        void onClearClick();

        void onOkClick(Calendar calendar,DateTimePickerDialog dialog);
    }

}
