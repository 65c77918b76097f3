package com.borax12.materialdaterangepicker.date;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class MonthAdapter extends BaseAdapter {

    private static final int WEEKS = 6;
    private static final int DAYS = 7;

    private final Context mContext;
    private final DatePickerController mController;
    private int mAccentColor = Color.BLUE;

    public MonthAdapter(Context context, DatePickerController controller) {
        mContext = context;
        mController = controller;
    }

    public void setAccentColor(int color) {
        mAccentColor = color;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (mController.getMaxYear() - mController.getMinYear() + 1) * 12;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getPosition(CalendarDay day) {
        return (day.year - mController.getMinYear()) * 12 + day.month;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout monthView = convertView instanceof LinearLayout
                ? (LinearLayout) convertView : createMonthView();
        bindMonth(monthView, mController.getMinYear() + position / 12, position % 12);
        return monthView;
    }

    private LinearLayout createMonthView() {
        LinearLayout monthView = new LinearLayout(mContext);
        monthView.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(mContext);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 16, 0, 16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        monthView.addView(title);
        for (int row = 0; row <= WEEKS; row++) {
            LinearLayout week = new LinearLayout(mContext);
            week.setOrientation(LinearLayout.HORIZONTAL);
            for (int col = 0; col < DAYS; col++) {
                TextView cell = new TextView(mContext);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 12, 0, 12);
                week.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            monthView.addView(week);
        }
        return monthView;
    }

    private void bindMonth(LinearLayout monthView, final int year, final int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        ((TextView) monthView.getChildAt(0)).setText(
                calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + year);

        int weekStart = mController.getFirstDayOfWeek();
        LinearLayout header = (LinearLayout) monthView.getChildAt(1);
        Calendar dayName = Calendar.getInstance();
        for (int col = 0; col < DAYS; col++) {
            dayName.set(Calendar.DAY_OF_WEEK, (weekStart - 1 + col) % DAYS + 1);
            TextView cell = (TextView) header.getChildAt(col);
            cell.setText(dayName.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
            cell.setTextColor(Color.GRAY);
        }

        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - weekStart + DAYS) % DAYS;
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        CalendarDay selected = mController.getSelectedDay();
        for (int i = 0; i < WEEKS * DAYS; i++) {
            TextView cell = (TextView) ((LinearLayout) monthView.getChildAt(2 + i / DAYS)).getChildAt(i % DAYS);
            final int day = i - offset + 1;
            if (day < 1 || day > daysInMonth) {
                cell.setText("");
                cell.setOnClickListener(null);
                cell.setClickable(false);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            cell.setText(String.valueOf(day));
            boolean isSelected = selected.year == year && selected.month == month && selected.day == day;
            boolean enabled = isSelectable(year, month, day);
            cell.setTypeface(isHighlighted(year, month, day) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            cell.setBackgroundColor(isSelected ? mAccentColor : Color.TRANSPARENT);
            cell.setTextColor(isSelected ? Color.WHITE : enabled ? Color.BLACK : Color.LTGRAY);
            if (enabled) {
                cell.setOnClickListener(v -> {
                    mController.onDayOfMonthSelected(year, month, day);
                    notifyDataSetChanged();
                });
            } else {
                cell.setOnClickListener(null);
                cell.setClickable(false);
            }
        }
    }

    private boolean isSelectable(int year, int month, int day) {
        Calendar[] selectable = mController.getSelectableDays();
        if (selectable != null) {
            return contains(selectable, year, month, day);
        }
        long key = key(year, month, day);
        Calendar min = mController.getMinDate();
        Calendar max = mController.getMaxDate();
        return (min == null || key >= key(min)) && (max == null || key <= key(max));
    }

    private boolean isHighlighted(int year, int month, int day) {
        Calendar[] highlighted = mController.getHighlightedDays();
        return highlighted != null && contains(highlighted, year, month, day);
    }

    private static boolean contains(Calendar[] days, int year, int month, int day) {
        long key = key(year, month, day);
        for (Calendar c : days) {
            if (key(c) == key) {
                return true;
            }
        }
        return false;
    }

    private static long key(Calendar c) {
        return key(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private static long key(int year, int month, int day) {
        return year * 10000L + month * 100 + day;
    }

    public static class CalendarDay {
        int year;
        int month;
        int day;

        public CalendarDay(Calendar calendar) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
    }
}
