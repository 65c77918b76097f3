/*
 * Combines a date picker and a time picker that share one Calendar, plus a toggle button and
 * clear, OK and cancel buttons. The setters only store values, and initLayout reads them once to
 * configure the inflated children, so configuration must come before initLayout. The toggle button
 * swaps the visible panel and labels itself with the value of the hidden panel. Clear, OK and
 * cancel clicks are passed on to a DateTimePickViewCallBack when one is set.
 */
package com.borax12.materialdaterangepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.borax12.materialdaterangepicker.date.DatePickerView;
import com.borax12.materialdaterangepicker.time.TimePickerView;

import java.util.Calendar;

public class DateTimePickView extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    private Calendar calendar;  //选中值
    /**
     * onlyTime hides the date picker and the toggle button and shows only the time picker.
     */
    private boolean canClear,onlyTime;   //是否含有清空功能
    private Calendar minCalendar, maxCalendar;  //最大,最下日期
    private int timeLevel;  //精度
    private DatePickerView datePickerView;
    private TimePickerView timePickerView;
    private Button mDateTimeButton, mClearButton, mOkButton, mCancelButton;
    private DateTimePickViewCallBack buttonCallBack;


    public DateTimePickView(Context context) {
        super(context);
        mContext = context;

    }

    public DateTimePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Call after the setters, because values set later never reach the child pickers. The inflated
     * layout is attached to this view.
     */
    public void initLayout() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.date_time_picker_view, this, true);

        datePickerView = (DatePickerView) view.findViewById(R.id.date_picker_view);
        // A null calendar falls back to the current time. The same instance goes to both pickers,
        // so a change made in one picker is visible in the other and to whoever supplied the
        // calendar.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        datePickerView.setCalendar(calendar);
        if (minCalendar != null)
            datePickerView.setMinDate(minCalendar);
        if (maxCalendar != null)
            datePickerView.setMaxDate(maxCalendar);
        datePickerView.setTimeLevel(timeLevel);
        datePickerView.initLayout();

        timePickerView = (TimePickerView) view.findViewById(R.id.time_picker_view);
        timePickerView.setCalendar(calendar);
        timePickerView.setTimeLevel(timeLevel);
        timePickerView.initLayout();

        mDateTimeButton = (Button) view.findViewById(R.id.datetime);
        mClearButton = (Button) view.findViewById(R.id.clear);
        mOkButton = (Button) view.findViewById(R.id.ok);
        mCancelButton = (Button) view.findViewById(R.id.cancel);

        timePickerView.setVisibility(GONE);
        // TIME_LEVEL_DAY is 3, so year, month and day levels (and an unset level of 0) have no
        // time to pick, and the toggle is hidden. Finer levels start on the date panel, with the
        // toggle showing the time.
        if (timeLevel <= DateTimePickerDialog.TIME_LEVEL_DAY) {
            mDateTimeButton.setVisibility(INVISIBLE);
        } else {
            setTimeLable();
        }
        if (!canClear) {
            mClearButton.setVisibility(INVISIBLE);
        }
        // Runs after the level check so that time-only mode overrides it: the date panel is
        // removed and the time panel shows from the start.
        if(onlyTime){
            mDateTimeButton.setVisibility(INVISIBLE);
            timePickerView.setVisibility(VISIBLE);
            datePickerView.setVisibility(GONE);
        }

        setListener();
    }


    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public void setCanClear(boolean canClear) {
        this.canClear = canClear;
    }

    public Calendar getMinCalendar() {
        return minCalendar;
    }

    public void setMinCalendar(Calendar minCalendar) {
        this.minCalendar = minCalendar;
    }

    public void setMaxCalendar(Calendar maxCalendar) {
        this.maxCalendar = maxCalendar;
    }

    public void setTimeLevel(int timeLevel) {
        this.timeLevel = timeLevel;
    }

    public void setOnlyTime(boolean onlyTime) {
        this.onlyTime = onlyTime;
    }

    private void setListener() {
        mDateTimeButton.setOnClickListener(this);
        mClearButton.setOnClickListener(this);
        mOkButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);
    }

    public void setButtonCallBack(DateTimePickViewCallBack buttonCallBack) {
        this.buttonCallBack = buttonCallBack;
    }

    @Override
    public void onClick(View v) {
        // Each button is matched by id. Clear, OK and cancel do nothing when no callback has been
        // set.
        int id = v.getId();
        if (id == R.id.datetime) {
            changeView();
        } else if (id == R.id.clear) {
            if (buttonCallBack != null)
                buttonCallBack.onClearClick();
        } else if (id == R.id.ok) {
            if (buttonCallBack != null)
                buttonCallBack.onOkClick();
        } else if (id == R.id.cancel) {
            if (buttonCallBack != null)
                buttonCallBack.onCancel();
        }
    }

    /**
     * The toggle label always describes the panel that is hidden. Calendar.MONTH is zero-based,
     * hence the +1: MONTH 2 with DATE 5 gives a label ending in ".3.5".
     */
    private void changeView() {
        if (datePickerView.getVisibility() == VISIBLE) {
            datePickerView.setVisibility(GONE);
            timePickerView.setVisibility(VISIBLE);
            mDateTimeButton.setText(String.format("%d.%d.%d",calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.DATE)));
        } else {
            datePickerView.setVisibility(VISIBLE);
            timePickerView.setVisibility(GONE);
            setTimeLable();
        }

    }

    /**
     * The label shows the hour as two digits and a colon. Minutes appear only at TIME_LEVEL_MIN
     * (the only level above HOURS), otherwise "--" is shown. For 9:07 the hour level gives "09:--"
     * and the minute level gives "09:07".
     */
    private void setTimeLable() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(String.format("%02d:", calendar.get(Calendar.HOUR_OF_DAY)));
        if (timeLevel > DateTimePickerDialog.TIME_LEVEL_HOURS) {
            buffer.append(String.format("%02d", calendar.get(Calendar.MINUTE)));
        } else {
            buffer.append("--");
        }
        mDateTimeButton.setText(buffer.toString());
    }


    /**
     * Receives the three action buttons; the toggle button is handled inside the view.
     */
    public interface DateTimePickViewCallBack {
        void onClearClick();

        void onOkClick();

        void onCancel();
    }

}
