/*
 * Shows the business memorandum home screen, with a calendar fragment above a notepad list
 * fragment. Tapping a day reloads the list for that day, and paging to another month reloads it
 * for that month. Days holding entries are marked on the calendar by markDays, from the day list
 * in the EnterpriseNotepadListResponse that onResponse receives. currentMonth tracks the displayed
 * month, so a MemorandumManagerEvent from EventBus can ask again for that month's marks.
 */
package cn.renvetia.function.business;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.model.entity.eventbus.MemorandumManagerEvent;
import cn.renvetia.model.protocol.business.EnterpriseNotepadListRequest;
import cn.renvetia.model.protocol.business.EnterpriseNotepadListResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.calendar.CalendarFragment;
import cn.renvetia.support.view.calendar.CalendarListener;

import com.renvetia.parksonline.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 业务记事-主页
 */
public class BusinessMemorandumMainActivity extends BaseYqActivity {

    CalendarFragment calendarFragment;
    NotepadListFragment notepadListFragment;

    /**
     * Kept as a field and reused: bindData fills in the request type and today's day, and onEvent
     * later swaps the date string for the displayed month before sending it.
     */
    private EnterpriseNotepadListRequest notepadRequest;

    private Calendar calendar;
    private Date selectedDate;
    /**
     * One yyyy-MM-dd pattern serves both formatting the day handed to the list fragment and
     * parsing server day strings in markDays, so server days in another shape fail to parse.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Cleared by the first onChangeMonth callback and never set again, so only that first callback
     * is ignored.
     */
    private boolean isFirstMonth = true;
    /**
     * Displayed month as yyyy-MM, set in bindData and on each later month change, and read by
     * onEvent.
     */
    private String currentMonth = "";

    public static Intent createIntent(Context context) {
        return new Intent(context, BusinessMemorandumMainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.yq_bus_memorandum_main_activity);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        // Uses the app_title extra when it is non-empty, otherwise the default memorandum title;
        // the plus icon opens the add screen.
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.business_memorandum) : getIntent().getStringExtra("app_title"));
        toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_add));
        toolbar.setRightTextColor(getResources().getColor(R.color.yq_toolbar_text_color));
        toolbar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(BusinessMemorandumAddActivity.createIntent(BusinessMemorandumMainActivity.this));
            }
        });
    }

    @Override
    public void bindData() {
        super.bindData();

        //加载日历
        calendar = Calendar.getInstance();

        //加载待办列表
        notepadRequest = new EnterpriseNotepadListRequest();
        notepadRequest.setRequestType("1");
        notepadRequest.setDateStr(dateFormat.format(calendar.getTime()));

        // Seeds currentMonth with today's month, so an event arriving before any month change
        // still asks for the month on screen.
        currentMonth = new SimpleDateFormat("yyyy-MM").format(calendar.getTime());

        initCalendar();
        initNotepadList();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        // Dereferences both fragments, so it must run after bindData has created them.
        calendarFragment.setCalendarListener(new CalendarListener() {
            @Override
            public void onSelectDate(Date date, View view) {
                notepadListFragment.loadMonthList(dateFormat.format(date));
                //选中日期背景
                if (selectedDate != null)
                    calendarFragment.clearBackgroundForDate(selectedDate);
                // Only one day carries the highlight background: the previous one is cleared above
                // and the new one is remembered here for the next tap, and refreshView is needed
                // for the change to show.
                selectedDate = date;
                calendarFragment.setBackgroundForDate(getResources().getDrawable(R.drawable.yq_calendar_current_bg), date);
                calendarFragment.refreshView();
            }

            @Override
            public void onChangeMonth(int month, int year) {
                super.onChangeMonth(month, year);
                // 首次进入时的月份回调不重新加载
                if (!isFirstMonth) {
                    // Treats month as 1-based, matching the month + 1 passed in initCalendar, and
                    // zero-pads single digits: month 7 yields year + "-07" while month 11 yields
                    // year + "-11", keeping the yyyy-MM form that currentMonth starts with.
                    if (month < 10) {
                        notepadListFragment.loadDayList(year + "-0" + month);
                        currentMonth = year + "-0" + month;
                    } else {
                        notepadListFragment.loadDayList(year + "-" + month);
                        currentMonth = year + "-" + month;
                    }
                } else {
                    isFirstMonth = false;
                }
            }
        });
    }

    @Subscribe
    public void onEvent(MemorandumManagerEvent event) {
        // After a memorandum changes, the list is refreshed and the marked days are requested
        // again for the month currently displayed.
        notepadListFragment.refresh();
        // From here on the request carries a yyyy-MM month instead of the full day set in
        // bindData.
        notepadRequest.setDateStr(currentMonth);
        sendRequest(notepadRequest, EnterpriseNotepadListResponse.class);
    }

    /**
     * 加载日历
     */
    private void initCalendar() {
        calendarFragment = new CalendarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("month", calendar.get(Calendar.MONTH) + 1);
        bundle.putInt("year", calendar.get(Calendar.YEAR));
        bundle.putBoolean("enableClickOnDisabledDates", true);
        bundle.putBoolean("squareTextViewCell", false);
        bundle.putBoolean("sixWeeksInCalendar", false);
        bundle.putInt("themeResource", R.style.myCalendar);
        calendarFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.calendar1, calendarFragment).commit();
    }

    private void initNotepadList() {
        notepadListFragment = NotepadListFragment.onInitError(dateFormat.format(calendar.getTime()), "0");
        getFragmentManager().beginTransaction().replace(R.id.list_wrap, notepadListFragment).commit();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // The response is cast to EnterpriseNotepadListResponse, and its day list drives the
        // calendar marks.
        List<String> dates = ((EnterpriseNotepadListResponse) response).getDaysList();
        markDays(dates);
    }

    /**
     * 在日历上标记返回的日期
     */
    public void markDays(List<String> dates) {
        // Earlier marks are cleared first, so days from a previous month or a removed entry do not
        // stay marked; a null list leaves the calendar unmarked.
        calendarFragment.clearSelectedDates();
        if (dates != null) {
            for (String date : dates) {
                try {
                    // A day string that fails to parse is logged and skipped while the rest are
                    // still marked, and refreshView then redraws once for the whole batch.
                    calendarFragment.setSelectedDate(dateFormat.parse(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        calendarFragment.refreshView();
    }


}
