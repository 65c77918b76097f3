/*
 * Supplies a wheel with one row per day of a given month, each shown as a two-digit day followed
 * by the short weekday name for that date.
 */
package cn.telvobex.android.shared.utility.datepicker;

import android.content.Context;

import com.kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DayOfMonthAdapter extends AbstractWheelTextAdapter {

    private final int year;
    private final int month;
    private final int minDay;
    private final int maxDay;
    private final DateFormat dateFormat;

    private Calendar calendar = null;

    public DayOfMonthAdapter(Context context, int year, int month) {

        super(context);

        this.year = year;
        this.month = month;

        calendar = Calendar.getInstance();
        // The month is Calendar's zero-based month. Setting day 1 keeps the date valid even when
        // today's day number is past the end of the target month.
        calendar.set(this.year, this.month, 1);

        this.minDay = 1;

        // 当月的天数
        maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        dateFormat = new SimpleDateFormat("EEE");
    }

    @Override
    public int getItemsCount() {
        // Both ends are counted. For year 2024, month 1 (February), maxDay is 29, so the wheel has
        // 29 rows.
        return maxDay - minDay + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {

        if (index >= 0 && index < getItemsCount()) {

            int day = minDay + index;
            // The one calendar is reused, so each call moves its date before the weekday is
            // formatted.
            calendar.set(year, month, day);

            // For index 0 this gives "01" followed by the weekday of the 1st in the default
            // locale.
            return String.format("%02d", day) + dateFormat.format(calendar.getTime());
        }

        return null;
    }
}
