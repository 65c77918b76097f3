/*
 * Abstract activity that lets the user pick a start date-time and an optional end date-time
 * through DateTimePickerDialog. bindData sets the start to now, copies it into minTime and shows
 * the end as infinite; bindListener sends clicks to onClick, which opens the picker for one end.
 * Because one dialog serves both ends, the startPicking flag records which one it edits: set
 * before the start picker opens, cleared in onDismiss, and read in onOkClick. Subclasses implement
 * onSubmit and the two range callbacks, and can call isTimeRangeValid to check the result.
 */
package cn.telvobex.feep.knowledge;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.common.util.DateFormatter;

import com.borax12.materialdaterangepicker.DateTimePickerDialog;
import com.renvetia.parksonline.R;

import java.util.Calendar;

/**
 * 只负责时间选择的模板
 */
abstract public class DateTimeBaseActivity extends BaseActivity implements View.OnClickListener,
        DateTimePickerDialog.ButtonCallBack, DateTimePickerDialog.DismissListener {

    /**
     * Protected so subclasses can reach these views; they are set in bindView, which must run
     * before bindData and bindListener use them.
     */
    protected LinearLayout startLayout, endLayout;
    protected TextView startDateButton;

    private TextView startYearText, startTimeHmText, endYearText, endTimeHmText, startTimeText, endTimeText, endDateButton;
    private Button submitButton;
    /**
     * A null endTime means no end, shown with the know_infinite string.
     */
    public Calendar startTime, endTime;
    private boolean startPicking = false;
    /**
     * The lower bound for every picker and for isTimeRangeValid, fixed at the moment bindData ran.
     */
    private Calendar minTime;


    @Override
    public void bindView() {
        super.bindView();
        submitButton = (Button) findViewById(R.id.submit);
        startLayout = (LinearLayout) findViewById(R.id.start_layout);
        endLayout = (LinearLayout) findViewById(R.id.end_layout);

        startTimeText = (TextView) findViewById(R.id.workplan_start_time);
        endTimeText = (TextView) findViewById(R.id.workplan_end_time);
        startYearText = (TextView) findViewById(R.id.workplan_start_time_yyyy);
        endYearText = (TextView) findViewById(R.id.workplan_end_time_yyyy);

        startTimeHmText = (TextView) findViewById(R.id.start_time_hm);
        endTimeHmText = (TextView) findViewById(R.id.end_time_hm);

        startDateButton = (TextView) findViewById(R.id.start_date_btn);
        endDateButton = (TextView) findViewById(R.id.end_date_btn);

        startDateButton = (TextView) findViewById(R.id.start_date_btn);
        endDateButton = (TextView) findViewById(R.id.end_date_btn);
    }

    @Override
    public void bindData() {
        super.bindData();

        startTime = Calendar.getInstance();
        // A copy, so minTime keeps that moment even if the startTime object is later changed.
        minTime = (Calendar) startTime.clone();

        startTimeText.setText(DateFormatter.formatDate(this, startTime));
        startYearText.setText(DateFormatter.formatYear(startTime));
        startTimeHmText.setText(DateFormatter.formatTime(startTime));

        // No end time yet, so the year field shows the infinite label and the date and time fields
        // stay blank.
        endTimeText.setText("");
        endYearText.setText(getString(R.string.know_infinite));
        endTimeHmText.setText("");
    }

    @Override
    public void bindListener() {
        super.bindListener();
        submitButton.setOnClickListener(this);
        startDateButton.setOnClickListener(this);
        startLayout.setOnClickListener(this);
        endDateButton.setOnClickListener(this);
        endLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                onSubmit();
                break;
            case R.id.start_date_btn:
            case R.id.start_layout:
                // Must be set before the dialog opens; onOkClick reads it to route the picked time
                // to the start fields.
                startPicking = true;
                showDateTimePicker(startTime, false);
                break;
            case R.id.end_date_btn:
            case R.id.end_layout:
                // With no end chosen, the picker opens at the current time, but endTime stays null
                // until OK is pressed.
                if (endTime == null) {
                    Calendar end = Calendar.getInstance();

                    showDateTimePicker(end, true);
                } else {
                    showDateTimePicker(endTime, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void onSubmit();


    /**
     * canClear is true only for the end picker, so onClearClick only resets the end; minTime
     * bounds both pickers.
     */
    protected void showDateTimePicker(Calendar time, boolean canClear) {
        DateTimePickerDialog dialog = new DateTimePickerDialog();
        dialog.setDateTime(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH),
                time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        dialog.setButtonCallBack(this);
        dialog.setDismissListener(this);
        dialog.setCanClear(canClear);
        dialog.setMinCalendar(minTime);
        dialog.setTimeLevel(5);
        dialog.show(getFragmentManager(), "dateTimePickerDialog");
    }

    @Override
    public void onClearClick() {
        // Returns the end fields to the same infinite state bindData set up.
        endTime = null;
        endTimeText.setText("");
        endYearText.setText(R.string.know_infinite);
        endTimeHmText.setText("");
    }

    @Override
    public void onOkClick(Calendar time, DateTimePickerDialog dialog) {
        // startPicking is still true here for a start pick because it is reset only in onDismiss.
        if (startPicking) {
            // Keeps the Calendar object passed by the dialog, not a copy.
            startTime = time;
            startTimeHmText.setText(DateFormatter.formatTime(startTime));
            startTimeText.setText(DateFormatter.formatDate(this, startTime));
            startYearText.setText(DateFormatter.formatYear(startTime));
        } else {
            endTime = time;
            endTimeText.setText(DateFormatter.formatDate(this, endTime));
            endYearText.setText(DateFormatter.formatYear(endTime));
            endTimeHmText.setText(DateFormatter.formatTime(endTime));
        }
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DateTimePickerDialog dialog) {
        startPicking = false;
    }

    /**
     * Called by isTimeRangeValid when startTime is earlier than minTime; in that case
     * onTimeRangeInvalid is not called.
     */
    public abstract void onStartBeforeMinTime();

    /**
     * 结束时间不晚于开始时间时的回调
     */
    public abstract void onTimeRangeInvalid();

    /**
     * If startTime is not before minTime, the result is true when endTime is null or later than
     * startTime. onTimeRangeInvalid fires only when the result is false.
     */
    public boolean isTimeRangeValid() {
        // Example: minTime 10:00, start 10:30, end 10:15 gives startTime.compareTo(endTime) > 0,
        // so valid stays false and onTimeRangeInvalid fires. An end equal to the start is also
        // rejected.
        boolean valid = false;
        // Calendar.compareTo returns -1, 0 or 1, so -1 means startTime is strictly earlier than
        // minTime.
        if (startTime.compareTo(minTime) == -1) {
            onStartBeforeMinTime();
        } else {
            if (endTime == null) {
                valid = true;
            } else if (startTime.compareTo(endTime) < 0) {
                valid = true;
            }

            if (!valid) {
                onTimeRangeInvalid();
            }
        }
        return valid;
    }
}
