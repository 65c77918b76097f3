package com.borax12.materialdaterangepicker.date;

import java.util.Calendar;

public interface DatePickerController {

    void onYearSelected(int year);

    void onMonthSelected(int month);

    void onDayOfMonthSelected(int year, int month, int day);

    void registerOnDateChangedListener(DatePickerView.OnDateChangedListener listener);

    void unregisterOnDateChangedListener(DatePickerView.OnDateChangedListener listener);

    MonthAdapter.CalendarDay getSelectedDay();

    int getFirstDayOfWeek();

    int getMinYear();

    int getMaxYear();

    Calendar getMinDate();

    Calendar getMaxDate();

    Calendar[] getHighlightedDays();

    Calendar[] getSelectableDays();
}
