package com.borax12.materialdaterangepicker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.borax12.materialdaterangepicker.date.DatePickerView;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.schedule.NewScheduleActivity;
import cn.telvobex.feep.schedule.view.SchedulePreferenceView;
import cn.telvobex.feep.workplan.NewWorkPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateTimePickerDialogTest {

    private final List<Calendar> picked = new ArrayList<>();

    private DateTimePickerDialog show(Activity activity, int level) {
        DateTimePickerDialog dialog = new DateTimePickerDialog();
        dialog.setDateTime(2012, Calendar.FEBRUARY, 29, 9, 5);
        dialog.setTimeLevel(level);
        dialog.setButtonCallBack(new DateTimePickerDialog.ButtonCallBack() {
            @Override
            public void onClearClick() {
            }

            @Override
            public void onOkClick(Calendar calendar, DateTimePickerDialog d) {
                picked.add(calendar);
                d.dismiss();
            }
        });
        dialog.show(activity.getFragmentManager(), "picker");
        activity.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void dayYearAndTimePicksReachTheCallback() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = show(activity, DateTimePickerDialog.TIME_LEVEL_MIN).getView();

        TextView day = (TextView) find(root, "15", TextView.class);
        day.performClick();
        root.findViewById(R.id.date_picker_year).performClick();
        ShadowLooper.idleMainLooper();
        ListView years = find(root, null, com.borax12.materialdaterangepicker.date.YearPickerView.class);
        years.performItemClick(null, 2013 - 1900, 0);

        root.findViewById(R.id.datetime).performClick();
        spin(find(root, null, NumberPicker.class), 18);
        root.findViewById(R.id.ok).performClick();

        Calendar result = picked.get(0);
        assertEquals(2013, result.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, result.get(Calendar.MONTH));
        assertEquals(15, result.get(Calendar.DAY_OF_MONTH));
        assertEquals(18, result.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, result.get(Calendar.MINUTE));
    }

    @Test
    public void changingYearOrMonthKeepsTheDayInsideTheMonth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = show(activity, DateTimePickerDialog.TIME_LEVEL_DAY).getView();
        DatePickerView picker = (DatePickerView) root.findViewById(R.id.date_picker_view);

        picker.onYearSelected(2013);
        picker.onMonthSelected(1);
        picker.onDayOfMonthSelected(2013, Calendar.JANUARY, 31);
        picker.onMonthSelected(4);
        root.findViewById(R.id.ok).performClick();

        Calendar result = picked.get(0);
        assertEquals(Calendar.APRIL, result.get(Calendar.MONTH));
        assertEquals(30, result.get(Calendar.DAY_OF_MONTH));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.datetime).getVisibility());
    }

    @Test
    public void planAndScheduleScreensTakeTheirPickedDays() throws Exception {
        AppHost.signIn();
        NewWorkPlanActivity plan = AppHost.open(NewWorkPlanActivity.class, new Intent());
        plan.findViewById(R.id.start_layout).performClick();
        pick(plan, "10");
        assertEquals(16, plan.endCalendar.get(Calendar.DAY_OF_MONTH));
        plan.findViewById(R.id.end_layout).performClick();
        pick(plan, "10", "12");
        assertEquals(12, plan.endCalendar.get(Calendar.DAY_OF_MONTH));
        assertEquals("48h", ((TextView) plan.findViewById(R.id.time_num_icon)).getText().toString());

        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        NewScheduleActivity schedule = AppHost.open(NewScheduleActivity.class, new Intent().putExtra(
                "EXTRA_SCHEDULE_DEFAULT_DATE", new SimpleDateFormat("yyyy.MM.dd").format(next.getTime())));
        schedule.findViewById(R.id.scheduleEndTime).performClick();
        pick(schedule, "3");
        next.set(Calendar.DAY_OF_MONTH, 3);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(next.getTime()) + " 17:30",
                ((SchedulePreferenceView) schedule.findViewById(R.id.scheduleEndTime)).getScheduleText());
        AppHost.stopServer();
    }

    @Test
    public void aNewScheduleKeepsTheTimePickedForItsStart() throws Exception {
        AppHost.signIn();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        NewScheduleActivity schedule = AppHost.open(NewScheduleActivity.class, new Intent().putExtra(
                "EXTRA_SCHEDULE_DEFAULT_DATE", new SimpleDateFormat("yyyy.MM.dd").format(next.getTime())));
        schedule.findViewById(R.id.scheduleStartTime).performClick();
        schedule.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        View root = ((DateTimePickerDialog) schedule.getFragmentManager().findFragmentByTag("dateTimePickerDialog")).getView();
        TextView toggle = (TextView) root.findViewById(R.id.datetime);
        assertEquals("08:30", toggle.getText().toString());
        toggle.performClick();
        spin(find(root, null, NumberPicker.class), 10);
        root.findViewById(R.id.ok).performClick();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(next.getTime()) + " 10:30",
                ((SchedulePreferenceView) schedule.findViewById(R.id.scheduleStartTime)).getScheduleText());
        AppHost.stopServer();
    }

    private static void pick(Activity activity, String... days) {
        activity.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        View root = ((DateTimePickerDialog) activity.getFragmentManager().findFragmentByTag("dateTimePickerDialog")).getView();
        for (String day : days) {
            find(root, day, TextView.class).performClick();
        }
        root.findViewById(R.id.ok).performClick();
        activity.getFragmentManager().executePendingTransactions();
    }

    private static void spin(NumberPicker picker, int value) throws Exception {
        java.lang.reflect.Method setValue = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        setValue.setAccessible(true);
        setValue.invoke(picker, value, true);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, String text, Class<T> type) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), text, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
