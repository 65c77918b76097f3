package cn.telvobex.feep.schedule.data;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.ReferenceItemsRequest;
import cn.telvobex.android.protocol.entity.ReferenceItemsResponse;
import cn.telvobex.android.protocol.entity.schedule.AgendaDetailData;
import cn.telvobex.android.protocol.entity.schedule.AgendaResponseItem;
import cn.telvobex.android.protocol.entity.schedule.NewAgendaRequest;
import cn.telvobex.android.protocol.model.ReferenceItem;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.CalendarReminder;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.schedule.utils.ScheduleSyncUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;

/**
 * Schedule requests as Observables: month lists (cached per month), detail, save, update, delete,
 * reference items (remind and repeat cycles) and the copy into the phone's calendar.
 */
public class ScheduleService {

    private static final Map<String, List<AgendaResponseItem>> MONTH_CACHE = new HashMap<>();

    public static class AgendaListRequest extends RequestContent {
        public String month;
    }

    public static class AgendaListResponse extends ResponseContent {
        public List<AgendaResponseItem> list;
    }

    public static class AgendaDetailRequest extends RequestContent {
        public String eventSourceId;
        public String eventSource;
    }

    public static class AgendaDetailResponse extends ResponseContent {
        public AgendaDetailData detail;
    }

    public static class AgendaDeleteRequest extends RequestContent {
        public String id;
    }

    public static class AgendaUpdateRequest extends RequestContent {
        public String id;
        public String title;
        public String content;
        public String startTime;
        public String endTime;
        public String promptTime;
        public String repeatTime;
        public String shareOther;
    }

    public Observable<List<AgendaResponseItem>> loadMonth(String yearMonth, boolean refresh) {
        String month = normalizeMonth(yearMonth);
        synchronized (MONTH_CACHE) {
            if (!refresh && MONTH_CACHE.containsKey(month)) {
                return Observable.just(MONTH_CACHE.get(month));
            }
        }
        AgendaListRequest request = new AgendaListRequest();
        request.month = month;
        return this.<AgendaListResponse>call(request).map(response -> {
            checkSuccess(response);
            List<AgendaResponseItem> items = new ArrayList<>();
            if (response.list != null) {
                for (AgendaResponseItem item : response.list) {
                    String start = item.startTime == null ? "" : item.startTime;
                    String end = TextUtils.isEmpty(item.endTime) ? start : item.endTime;
                    if (start.compareTo(month + "-32") < 0 && end.compareTo(month) >= 0) {
                        items.add(item);
                    }
                }
            }
            synchronized (MONTH_CACHE) {
                MONTH_CACHE.put(month, items);
            }
            return items;
        });
    }

    public Observable<List<ReferenceItem>> getReferenceItems(String type, String key) {
        ReferenceItemsRequest request = new ReferenceItemsRequest();
        request.setRequestType(type);
        return this.<ReferenceItemsResponse>call(request).map(response -> {
            checkSuccess(response);
            List<ReferenceItem> items = new ArrayList<>();
            if (response.getItems() != null) {
                for (ReferenceItem item : response.getItems()) {
                    if (TextUtils.isEmpty(key) || TextUtils.equals(key, item.getKey())) {
                        items.add(item);
                    }
                }
            }
            if (items.isEmpty()) {
                throw new IllegalStateException("No reference items of " + type);
            }
            return items;
        });
    }

    public Observable<String> saveSchedule(NewAgendaRequest request) {
        return this.<ResponseContent>call(request).flatMap(response -> {
            if (!"0".equals(response.getErrorCode())) {
                return Observable.just(response.getErrorCode());
            }
            synchronized (MONTH_CACHE) {
                MONTH_CACHE.clear();
            }
            if (!ScheduleSyncUtil.isAutoSyncEnabled()) {
                return Observable.just("0");
            }
            return syncToCalendar(CoreConfig.getContext(), request.title, ScheduleSyncUtil.stripHtml(request.content),
                    request.promptTime, request.startTime, request.endTime, request.repeatTime, null).map(status -> "0");
        });
    }

    public Observable<AgendaDetailData> getScheduleDetail(String eventSourceId, String eventSource) {
        AgendaDetailRequest request = new AgendaDetailRequest();
        request.eventSourceId = eventSourceId;
        request.eventSource = eventSource;
        return this.<AgendaDetailResponse>call(request).map(response -> {
            checkSuccess(response);
            if (response.detail == null) {
                throw new IllegalStateException("No schedule " + eventSourceId);
            }
            return response.detail;
        });
    }

    public Observable<ResponseContent> deleteSchedule(String scheduleId) {
        AgendaDeleteRequest request = new AgendaDeleteRequest();
        request.id = scheduleId;
        return call(request);
    }

    public void removeCachedSchedule(Context context, String scheduleId) {
        synchronized (MONTH_CACHE) {
            for (List<AgendaResponseItem> items : MONTH_CACHE.values()) {
                Iterator<AgendaResponseItem> iterator = items.iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.equals(iterator.next().id, scheduleId)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    public Observable<String> updateSchedule(AgendaDetailData detail) {
        AgendaUpdateRequest request = new AgendaUpdateRequest();
        request.id = detail.id;
        request.title = detail.title;
        request.content = detail.content;
        request.startTime = detail.startTime;
        request.endTime = detail.endTime;
        request.promptTime = detail.promptTime;
        request.repeatTime = detail.repeatTime;
        request.shareOther = detail.shareOther;
        return this.<ResponseContent>call(request).map(response -> {
            if ("0".equals(response.getErrorCode())) {
                synchronized (MONTH_CACHE) {
                    MONTH_CACHE.clear();
                }
            }
            return response.getErrorCode();
        });
    }

    public Observable<Integer> syncToCalendar(Context context, String title, String content, String promptTime,
                                              String startTime, String endTime, String eventCycle, String scheduleId) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            start.setTime(format.parse(startTime));
            end.setTime(TextUtils.isEmpty(endTime) ? start.getTime() : format.parse(endTime));
        } catch (ParseException | NullPointerException e) {
            return Observable.just(404);
        }
        // The prompt time is the reminder's lead in minutes ("15" is 15 minutes ahead; "0" sets no
        // reminder).
        return CalendarReminder.addEvent(context, title, content, start, end, MiscUtils.parseIntSafe(promptTime));
    }

    static String normalizeMonth(String yearMonth) {
        String[] parts = yearMonth.split("-");
        return String.format(Locale.US, "%04d-%02d", Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
    }

    private static void checkSuccess(ResponseContent response) {
        if (!"0".equals(response.getErrorCode())) {
            throw new IllegalStateException(response.getErrorMessage());
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends ResponseContent> Observable<T> call(RequestContent request) {
        return Observable.create(subscriber -> NetworkManager.getInstance().request(request, new ContentCallback() {
            @Override
            public void onCompleted(ResponseContent content) {
                subscriber.onNext((T) content);
                subscriber.onCompleted();
            }

            @Override
            public void onFailure(RequestError error) {
                subscriber.onError(new IllegalStateException(error == null ? null : error.getErrorMessage()));
            }
        }));
    }
}
