/*
 * Popup that picks a year, month, day, hour and minute on five wheels. Each show resets every
 * wheel to the current date and time through ContentView.updateWheels. That method also attaches a
 * listener so that changing the year or month rebuilds the day wheel to fit that month's length.
 * getSelectedDate reads the wheels back as a "yyyy-MM-dd HH:mm" string. The outer picker and its
 * inner view share the wheel fields and the current-date fields.
 */
package cn.telvobex.android.shared.utility.datepicker;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.android.shared.utility.AnimatedPopupWindow;
import cn.telvobex.feep.core.common.util.MiscUtils;

import com.kankan.wheel.widget.OnWheelChangedListener;
import com.kankan.wheel.widget.WheelView;
import com.kankan.wheel.widget.adapters.NumericWheelAdapter;
import com.kankan.wheel.widget.adapters.WheelViewAdapter;
import com.renvetia.parksonline.R;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * 年月日时分选择器
 */
public class FEDatePicker extends AnimatedPopupWindow {

    /**
     * The year wheel spans startYear to endYear inclusive, so item index = year - startYear, and
     * index 0 is 1990.
     */
    private static int startYear = 1990;
    private static int endYear = 2100;

    private Calendar calendar;
    private int currentYear;
    private int currentMonth;
    private int yearIndex;

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;

    private TextView resultText;

    private ContentView contentView;
    /**
     * Returned by getYOffset as the popup's vertical offset.
     */
    private int layoutHeight;

    protected FEDatePicker() {
        super(null);
    }

    @Override
    public void show() {
        super.show();
        // The wheels are refreshed after super.show, so every opening starts from the current
        // moment.
        contentView.updateWheels();
    }

    @Override
    public int getYOffset() {
        return layoutHeight;
    }

    /** 返回日期选择的结果 */
    public String getSelectedDate() {

        DecimalFormat format = new DecimalFormat("00");
        String result = "";

        // With year item 34, month item 1, day 5, hour 9 and minute 7, the result is "2024-02-05
        // 09:07". The month gets one added because its items are 0 to 11.
        result += (yearWheel.getCurrentItem() + startYear) + "-";
        result += format.format(monthWheel.getCurrentItem() + 1) + "-";
        result += format.format(getSelectedDay()) + " ";
        result += format.format(hourWheel.getCurrentItem()) + ":";
        result += format.format(minuteWheel.getCurrentItem());

        return result;
    }

    /** 返回当前选择的日期 */
    private int getSelectedDay() {

        // The cast needs the day wheel to hold a DayOfMonthAdapter, which updateWheels and
        // updateDays always install.
        int totalDay = ((DayOfMonthAdapter) dayWheel.getViewAdapter()).getItemsCount();

        int selectedDay = dayWheel.getCurrentItem() + 1;
        // An item past the month's length wraps back. Item 30 (day 31) with 30 days gives 31 - 30
        // = 1.
        if (totalDay < selectedDay)
            selectedDay -= totalDay;

        return selectedDay;
    }

    public class ContentView extends LinearLayout {

        /**
         * This is one shared instance, so updateWheels can remove it before adding it again.
         */
        private final OnWheelChangedListener dayUpdater = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };

        protected ContentView() {
            super(null);
        }

        private void updateDays() {
            int day = dayWheel.getCurrentItem();
            // The month item is passed straight through as Calendar's zero-based month, which
            // matches items 0 to 11 shown as 1 to 12.
            DayOfMonthAdapter adapter = new DayOfMonthAdapter(getContext(), yearWheel.getCurrentItem() + startYear, monthWheel.getCurrentItem());
            dayWheel.setViewAdapter(adapter);
            // The old position is clamped to the new length. Item 30 (the 31st), moved to February
            // 2023 with 28 days, becomes min(30, 27) = 27, which is the 28th.
            dayWheel.setCurrentItem(Math.min(day, adapter.getItemsCount() - 1));
        }

        public void updateWheels() {

            calendar = Calendar.getInstance();

            currentYear = calendar.get(Calendar.YEAR);
            currentMonth = calendar.get(Calendar.MONTH);

            int monthDay = calendar.get(Calendar.DAY_OF_MONTH);
            int selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
            int selectedMinute = calendar.get(Calendar.MINUTE);

            // The year index is derived the same way getSelectedDate reverses it.
            yearIndex = currentYear - startYear;

            setupWheel(yearWheel, new NumericWheelAdapter(getContext(), startYear, endYear), MiscUtils.getStringById(R.string.util_year), yearIndex);
            setupWheel(monthWheel, new NumericWheelAdapter(getContext(), 1, 12, "%02d"), MiscUtils.getStringById(R.string.util_month), currentMonth);
            // The day list starts from the current year and month and is rebuilt whenever the year
            // or month wheel changes.
            setupWheel(dayWheel, new DayOfMonthAdapter(getContext(), currentYear, currentMonth), null, monthDay - 1);
            // Removing before adding keeps exactly one dayUpdater on each wheel, however many
            // times show is called.
            yearWheel.removeChangingListener(dayUpdater);
            yearWheel.addChangingListener(dayUpdater);
            monthWheel.removeChangingListener(dayUpdater);
            monthWheel.addChangingListener(dayUpdater);
            setupWheel(hourWheel, new NumericWheelAdapter(getContext(), 0, 23), MiscUtils.getStringById(R.string.util_hour), selectedHour);
            setupWheel(minuteWheel, new NumericWheelAdapter(getContext(), 0, 59, "%02d"), MiscUtils.getStringById(R.string.util_minute), selectedMinute);

            // The result text shows the starting selection, which is now.
            resultText.setText(getSelectedDate());
        }

        /**
         * Every wheel set up here is made cyclic and positioned at the given index.
         */
        private void setupWheel(WheelView wheelView, WheelViewAdapter adapter, String label, int index) {

            wheelView.setViewAdapter(adapter);
            wheelView.setCyclic(true);
            wheelView.setCurrentItem(index);
        }
    }

}
