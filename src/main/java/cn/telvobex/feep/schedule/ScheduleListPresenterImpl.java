/*
 * Drives the schedule list screen: it turns a picked date into a day label and weekday name, loads
 * that month's schedules through ScheduleRepository, and sends the list and marked days to the
 * view. Dates travel as dotted year.month.day text. A forceRefresh flag, true at start and after
 * requestRefresh, goes to the repository on the next load and is cleared when that load ends,
 * whether it succeeds or fails.
 */
package cn.telvobex.feep.schedule;

import android.text.format.DateUtils;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.schedule.data.ScheduleRepository;
import cn.telvobex.feep.schedule.data.ScheduleService;

import com.renvetia.parksonline.R;

import java.util.Calendar;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScheduleListPresenterImpl implements ScheduleListContract.ScheduleListPresenter {

    /**
     * Read once from resources when the class loads. It is indexed by Calendar.DAY_OF_WEEK minus
     * one, so entry 0 is for Sunday.
     */
    private final static String[] WEEK_NAMES = CoreConfig.getContext().getResources().getStringArray(R.array.schedule_weeks);

    private boolean forceRefresh = true; // 是否强制刷新

    private ScheduleListContract.ScheduleListView view;
    private ScheduleRepository model;

    private String selectedDate;

    public ScheduleListPresenterImpl(ScheduleListContract.ScheduleListView view) {
        this.view = view;
        model = new ScheduleRepository(new ScheduleService());
    }

    @Override
    public void loadToday() {
        Calendar calendar = Calendar.getInstance();
        StringBuilder today = new StringBuilder();
        // Builds dotted text with no zero padding, the same shape that loadDate splits.
        today.append(calendar.get(Calendar.YEAR)).append(".")
                .append(calendar.get(Calendar.MONTH) + 1).append(".")
                .append(calendar.get(Calendar.DAY_OF_MONTH));

        loadDate(today.toString());
    }

    @Override
    public void loadDate(String selectedDate) {
        // The text must have three dot-separated parts; the dot is escaped because split takes a
        // regex.
        String[] date = selectedDate.split("\\.");
        int year = MiscUtils.parseIntSafe(date[0]);
        int month = MiscUtils.parseIntSafe(date[1]);
        int day = MiscUtils.parseIntSafe(date[2]);

        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, so month 3 from the text becomes 2 here.
        calendar.set(year, month - 1, day);

        int week = calendar.get(Calendar.DAY_OF_WEEK);
        String weekStr = WEEK_NAMES[week - 1];
        // The year and month text are rejoined with a hyphen exactly as given, so an unpadded
        // month stays unpadded.
        String selectedYearWithMonth = date[0] + "-" + date[1];
        view.showDate(date[2], weekStr);
        view.showLoading();

        model.loadMonthSchedules(selectedYearWithMonth, day, forceRefresh).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(agenda -> {
                    // The flag is read before it is cleared, so this load's marked-day query still
                    // sees a requested refresh.
                    boolean refresh = forceRefresh;
                    forceRefresh = false;
                    // Stored only on success, so getSelectedDate keeps the last date that loaded.
                    this.selectedDate = selectedDate;
                    view.hideLoading();
                    view.showSchedules(agenda);
                    // Marked days are re-read when a refresh was requested or the picked date is
                    // today.
                    view.showMarkedDays(model.getMarkedDays(refresh ? true : DateUtils.isToday(calendar.getTimeInMillis())));
                }, throwable -> {
                    forceRefresh = false;
                    throwable.printStackTrace();
                    view.hideLoading();
                    view.showSchedules(null);
                });
    }

    @Override
    public void onRemoveResult(String scheduleId) {
        // The repository's removal result is only logged. Marked days are then re-read with a
        // forced refresh.
        Logger.logVerbose("schedule remove result : " + model.removeSchedule(scheduleId));

        // 触发刷新小红点
        List<Integer> filterDays = model.getMarkedDays(true);
        view.showMarkedDays(filterDays);
    }

    @Override
    public String getSelectedDate() {
        return selectedDate;
    }

    @Override
    public void requestRefresh() {
        // Only sets the flag; the refresh happens on the next loadDate.
        forceRefresh = true;
    }
}
