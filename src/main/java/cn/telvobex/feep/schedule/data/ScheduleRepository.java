package cn.telvobex.feep.schedule.data;

import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.schedule.AgendaResponseItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * The schedules of the month on screen: those of one day, and the days that hold any.
 */
public class ScheduleRepository {

    private final ScheduleService service;
    private String month;
    private List<AgendaResponseItem> monthItems = new ArrayList<>();
    private List<Integer> markedDays;

    public ScheduleRepository(ScheduleService service) {
        this.service = service;
    }

    public Observable<List<AgendaResponseItem>> loadMonthSchedules(String yearMonth, int day, boolean refresh) {
        return service.loadMonth(yearMonth, refresh).map(items -> {
            synchronized (this) {
                month = ScheduleService.normalizeMonth(yearMonth);
                monthItems = new ArrayList<>(items);
            }
            return itemsOfDay(month + String.format(Locale.US, "-%02d", day));
        });
    }

    public synchronized List<Integer> getMarkedDays(boolean refresh) {
        if (refresh || markedDays == null) {
            markedDays = new ArrayList<>();
            for (int day = 1; day <= 31 && month != null; day++) {
                if (!itemsOfDay(month + String.format(Locale.US, "-%02d", day)).isEmpty()) {
                    markedDays.add(day);
                }
            }
        }
        return markedDays;
    }

    public synchronized boolean removeSchedule(String scheduleId) {
        boolean removed = false;
        Iterator<AgendaResponseItem> iterator = monthItems.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().id, scheduleId)) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    private synchronized List<AgendaResponseItem> itemsOfDay(String date) {
        List<AgendaResponseItem> items = new ArrayList<>();
        for (AgendaResponseItem item : monthItems) {
            String start = item.startTime == null ? "" : item.startTime;
            String end = TextUtils.isEmpty(item.endTime) ? start : item.endTime;
            if (start.compareTo(date + "~") < 0 && end.compareTo(date) >= 0) {
                items.add(item);
            }
        }
        return items;
    }
}
