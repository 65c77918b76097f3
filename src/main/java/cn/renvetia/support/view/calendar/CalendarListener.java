package cn.renvetia.support.view.calendar;

import android.view.View;

import java.util.Date;

public abstract class CalendarListener {

    public abstract void onSelectDate(Date date, View view);

    public void onChangeMonth(int month, int year) {
    }
}
