/*
 * Pairs the schedule list screen's view and presenter. The presenter loads a day's schedules from
 * date text and answers with the date header, the schedules, the marked days and the loading
 * state.
 */
package cn.telvobex.feep.schedule;

import cn.telvobex.android.protocol.entity.schedule.AgendaResponseItem;

import java.util.List;

public interface ScheduleListContract {

    interface ScheduleListView {

        void showLoading();

        void showSchedules(List<AgendaResponseItem> day);

        void showDate(String day, String week);

        void hideLoading();

        void showMarkedDays(List<Integer> days);
    }

    interface ScheduleListPresenter {
        void loadToday();

        void loadDate(String date);

        String getSelectedDate();

        void onRemoveResult(String scheduleId);

        void requestRefresh();
    }
}
