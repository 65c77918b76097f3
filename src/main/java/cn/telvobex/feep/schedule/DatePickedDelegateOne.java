/*
 * Forwards each date picked on a MonthView to the schedule list presenter's loadDate, passing the
 * date text unchanged. Instances come only from the static create factory, because the constructor
 * is private.
 */
package cn.telvobex.feep.schedule;

import com.haibuzou.datepicker.calendar.views.MonthView;

final class DatePickedDelegateOne implements MonthView.OnDatePickedListener {

    private final ScheduleListContract.ScheduleListPresenter presenter;

    private DatePickedDelegateOne(ScheduleListContract.ScheduleListPresenter presenter) {
        this.presenter = presenter;
    }

    static MonthView.OnDatePickedListener create(ScheduleListContract.ScheduleListPresenter presenter) {
        return new DatePickedDelegateOne(presenter);
    }

    @Override
    public void onDatePicked(String selectedDate) {
        presenter.loadDate(selectedDate);
    }
}
