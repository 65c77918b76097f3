package cn.telvobex.feep.schedule;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.TextView;

import cn.telvobex.android.protocol.entity.schedule.AgendaDetailData;
import cn.telvobex.android.protocol.entity.schedule.AgendaResponseItem;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    static class Calendar implements ScheduleListContract.ScheduleListView {
        String day, week;
        List<AgendaResponseItem> schedules;
        List<Integer> marked;

        public void showLoading() {
        }

        public void showSchedules(List<AgendaResponseItem> day) {
            schedules = day;
        }

        public void showDate(String day, String week) {
            this.day = day;
            this.week = week;
        }

        public void hideLoading() {
        }

        public void showMarkedDays(List<Integer> days) {
            marked = days;
        }
    }

    static class NewForm implements ScheduleSelectContract.ScheduleSelectView {
        String start, end, error;
        List<String> reminds;
        boolean saved;

        public void showDateTime(String date, String time) {
            start = date;
            end = time;
        }

        public void showSharePersons(String names) {
        }

        public void showError(String message) {
            error = message;
        }

        public void onSaveSuccess() {
            saved = true;
        }

        public void showRepeatOptions(List<String> options) {
        }

        public void showRemindOptions(List<String> options) {
            reminds = options;
        }

        public void showLoading() {
        }

        public void dismissLoading() {
        }
    }

    static class Detail implements ScheduleDetailContract.ScheduleDetailView {
        AgendaDetailData detail;
        String prompt, deleted;
        boolean shared;
        Boolean synced;

        public void showDetail(AgendaDetailData detail) {
            this.detail = detail;
        }

        public void showDetailError(String errorInfo) {
        }

        public void showPromptTime(String time) {
            prompt = time;
        }

        public void onDeleteSuccess(String scheduleId) {
            deleted = scheduleId;
        }

        public void showDeleteFailed() {
        }

        public void showRepeatTime(String time) {
        }

        public void onShareSuccess() {
            shared = true;
        }

        public void onShareFailed() {
        }

        public void onSyncSuccess() {
            synced = true;
        }

        public void onSyncFailed() {
            synced = false;
        }

        public void showLoading() {
        }

        public void hideLoading() {
        }
    }

    @Test
    public void aDayShowsItsSchedulesAndTheMonthMarksItsBusyDays() {
        Calendar view = new Calendar();
        new ScheduleListPresenterImpl(view).loadDate("2026.12.22");
        AppHost.until(() -> view.schedules != null);

        assertEquals("22", view.day);
        assertEquals("周二", view.week);
        assertEquals(1, view.schedules.size());
        assertEquals("企业走访", view.schedules.get(0).title);
        assertEquals(Arrays.asList(17, 22, 23), view.marked);
    }

    @Test
    public void aRefreshAfterANewScheduleMarksItsDayOnAnotherDate() {
        Calendar view = new Calendar();
        ScheduleListPresenterImpl presenter = new ScheduleListPresenterImpl(view);
        presenter.loadDate("2026.12.22");
        AppHost.until(() -> view.marked != null);
        NewForm form = new NewForm();
        new NewSchedulePresenter(form).saveSchedule("走访", "内容", "2026-12-05 08:30", "2026-12-05 09:30");
        AppHost.until(() -> form.saved);

        view.marked = null;
        presenter.requestRefresh();
        presenter.loadDate("2026.12.22");
        AppHost.until(() -> view.marked != null);
        assertEquals(Arrays.asList(5, 17, 22, 23), view.marked);
    }

    @Test
    public void aNewScheduleNeedsTitleAndOrderedTimes() {
        NewForm form = new NewForm();
        NewSchedulePresenter presenter = new NewSchedulePresenter(form);
        presenter.parseDate("2026.12.17");
        AppHost.until(() -> form.reminds != null);
        assertEquals("2026-12-17 08:30", form.start);
        assertEquals(Arrays.asList("不提醒", "提前15分钟"), form.reminds);

        Context context = RuntimeEnvironment.getApplication();
        presenter.saveSchedule("", "内容", form.start, form.end);
        assertEquals(context.getString(com.renvetia.parksonline.R.string.schedule_new_title_null), form.error);
        presenter.saveSchedule("走访", "内容", "2026-12-17 18:00", "2026-12-17 09:00");
        assertEquals(context.getString(com.renvetia.parksonline.R.string.schedule_new_time_out), form.error);
        assertFalse(form.saved);

        presenter.setRemindType(1);
        presenter.saveSchedule("走访", "内容", form.start, form.end);
        AppHost.until(() -> form.saved);
        Calendar calendar = new Calendar();
        new ScheduleListPresenterImpl(calendar).loadDate("2026.12.17");
        AppHost.until(() -> calendar.schedules != null);
        assertTrue(calendar.schedules.stream().anyMatch(item -> "走访".equals(item.title)));

        AgendaResponseItem made = calendar.schedules.stream().filter(item -> "走访".equals(item.title)).findFirst().get();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ScheduleDetailActivity.start(list, made.eventSourceId, made.eventSource, made.id);
        Activity detail = AppHost.follow(list);
        AppHost.until(() -> "走访".equals(((TextView) detail.findViewById(R.id.tvHeadTitle)).getText().toString()));
    }

    @Test
    public void theDetailResolvesItsReminderMergesSharesAndDeletes() {
        Detail view = new Detail();
        ScheduleDetailPresenterImpl presenter = new ScheduleDetailPresenterImpl(view);
        presenter.init(new Intent().putExtra("EXTRA_EVENT_SOURCE_ID", "es2").putExtra("EXTRA_SCHEDULE_ID", "ag2"));
        AppHost.until(() -> view.detail != null);
        assertEquals("企业走访", view.detail.title);
        assertFalse(presenter.isNotSender());

        presenter.loadPromptCycle("15");
        AppHost.until(() -> view.prompt != null);
        assertEquals("提前15分钟", view.prompt);

        presenter.shareSchedule("u002,u003");
        AppHost.until(() -> view.shared);
        assertEquals("u002,u003", view.detail.shareOther);

        presenter.deleteSchedule();
        AppHost.until(() -> view.deleted != null);
        assertEquals("ag2", view.deleted);

        Calendar calendar = new Calendar();
        new ScheduleListPresenterImpl(calendar).loadDate("2026.12.22");
        AppHost.until(() -> calendar.schedules != null);
        assertEquals(new ArrayList<AgendaResponseItem>(), calendar.schedules);
    }

    @Test
    public void theDetailGoesIntoThePhonesCalendarOnceItHasOne() throws Exception {
        Detail view = new Detail();
        ScheduleDetailPresenterImpl presenter = new ScheduleDetailPresenterImpl(view);
        presenter.init(new Intent().putExtra("EXTRA_EVENT_SOURCE_ID", "es1").putExtra("EXTRA_SCHEDULE_ID", "ag1"));
        AppHost.until(() -> view.detail != null);
        Context context = RuntimeEnvironment.getApplication();
        presenter.syncCalendar(context);
        AppHost.until(() -> view.synced != null);
        assertFalse(view.synced);

        phoneHasCalendar3(context);
        view.synced = null;
        presenter.syncCalendar(context);
        AppHost.until(() -> view.synced != null);
        assertTrue(view.synced);
        ContentValues event = shadowOf(context.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("园区招商推介会", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals("3", event.getAsString(CalendarContract.Events.CALENDAR_ID));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-17 09:00").getTime(),
                (long) event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-17 11:00").getTime(),
                (long) event.getAsLong(CalendarContract.Events.DTEND));
        assertEquals("准备推介材料", event.getAsString(CalendarContract.Events.DESCRIPTION));
        ContentValues reminder = shadowOf(context.getContentResolver()).getInsertStatements().get(1).getContentValues();
        assertEquals(15, (int) reminder.getAsInteger(CalendarContract.Reminders.MINUTES));
    }

    @Test
    public void aScheduleWithoutAPromptGoesIntoTheCalendarWithNoAlarm() throws Exception {
        Detail view = new Detail();
        ScheduleDetailPresenterImpl presenter = new ScheduleDetailPresenterImpl(view);
        presenter.init(new Intent().putExtra("EXTRA_EVENT_SOURCE_ID", "es2").putExtra("EXTRA_SCHEDULE_ID", "ag2"));
        AppHost.until(() -> view.detail != null);
        Context context = RuntimeEnvironment.getApplication();
        phoneHasCalendar3(context);
        presenter.syncCalendar(context);
        AppHost.until(() -> view.synced != null);
        assertTrue(view.synced);

        assertEquals(1, shadowOf(context.getContentResolver()).getInsertStatements().size());
        ContentValues event = shadowOf(context.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(0, (int) event.getAsInteger(CalendarContract.Events.HAS_ALARM));
    }

    /** The phone has one calendar, with id 3. */
    private static void phoneHasCalendar3(Context context) {
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(Arrays.asList(CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{"3"}});
        shadowOf(context.getContentResolver()).setCursor(Uri.parse("content://com.android.calendar/calendars"), calendars);
    }
}
