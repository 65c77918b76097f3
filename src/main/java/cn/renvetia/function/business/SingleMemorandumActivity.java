/*
 * Shows a calendar and a notepad list for one business intention. bindData builds the notepad
 * request for today, records the current yyyy-MM month and places the calendar and list fragments.
 * bindListener wires calendar events: picking a date passes it as yyyy-MM-dd to the list's
 * loadMonthList, and a month change passes yyyy-MM to loadDayList. On a MemorandumManagerEvent the
 * list refreshes, and the notepad request is sent for the month on view. onResponse then marks the
 * returned days on the calendar.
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
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.eventbus.MemorandumManagerEvent;
import cn.renvetia.model.protocol.business.EnterpriseNotepadListRequest;
import cn.renvetia.model.protocol.business.EnterpriseNotepadListResponse;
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
 * 单个备忘录
 */

public class SingleMemorandumActivity extends BaseYqActivity {

    /**
     * Read from the "vo" extra in bindData. Its id keys the request and the list fragment, and the
     * add button passes it on.
     */
    BusinessMyFollowVO followVo;

    private EnterpriseNotepadListRequest notepadRequest;

    private Calendar calendar;
    private Date selectedDate;

    CalendarFragment calendarFragment;
    NotepadListFragment listFragment;

    /**
     * The single yyyy-MM-dd pattern is used both to format dates for the list and request and to
     * parse the days returned by the server.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The first onChangeMonth callback only clears this flag; later callbacks load the month.
     */
    private boolean firstLoad = true;

    /**
     * Tracks the month on view as yyyy-MM, so a refresh after an edit asks for marked days in that
     * month.
     */
    private String currentMonth = "";

    public static Intent newIntent(Context context, BusinessMyFollowVO followVO) {
        Intent intent = new Intent(context, SingleMemorandumActivity.class);
        intent.putExtra("vo", followVO);
        return intent;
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
        toolbar.setTitle(R.string.business_memorandum);
        toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_add));
        toolbar.setRightTextColor(getResources().getColor(R.color.yq_toolbar_text_color));
        toolbar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen for the same intention; a later MemorandumManagerEvent
                // triggers the refresh in onEvent.
                startActivity(BusinessMemorandumAddActivity.createIntent(SingleMemorandumActivity.this, followVo));
            }
        });
    }

    @Override
    public void bindData() {
        super.bindData();
        calendar = Calendar.getInstance();
        followVo = getIntent().getParcelableExtra("vo");
        notepadRequest = new EnterpriseNotepadListRequest();
        notepadRequest.setRequestType("1");
        notepadRequest.setIntentionId(followVo.getId());
        notepadRequest.setDateStr(dateFormat.format(calendar.getTime()));
        // 当前年月
        currentMonth = new SimpleDateFormat("yyyy-MM").format(calendar.getTime());

        setupCalendar();
        setupList();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        calendarFragment.setCalendarListener(new CalendarListener() {
            @Override
            public void onSelectDate(Date date, View view) {
                listFragment.loadMonthList(dateFormat.format(date));
                // The previous day's highlight is cleared before the new one is set, so only one
                // day is highlighted.
                if (selectedDate != null) {
                    calendarFragment.clearBackgroundForDate(selectedDate);
                }
                selectedDate = date;
                calendarFragment.setBackgroundForDate(getResources().getDrawable(R.drawable.yq_calendar_current_bg), date);
                calendarFragment.refreshView();
            }

            @Override
            public void onChangeMonth(int month, int year) {
                super.onChangeMonth(month, year);
                if (!firstLoad) {
                    // Months below 10 get a leading zero to keep the yyyy-MM form. Example: month
                    // 3 gives "-03", and month 11 gives "-11".
                    if ( month < 10) {
                        listFragment.loadDayList(year + "" + "-0" + month);
                        currentMonth = year + "" + "-0" + month;
                    }
                    else {
                        listFragment.loadDayList(year + "" + "-" + month);
                        currentMonth = year + "" + "-" + month;
                    }
                } else {
                    firstLoad = false;
                }
            }
        });
    }

    @Subscribe
    public void onEvent(MemorandumManagerEvent event) {
        // Reloads the list and asks for the marked days of currentMonth, which replaces the
        // day-level dateStr set in bindData.
        listFragment.refresh();
        notepadRequest.setDateStr(currentMonth);
        sendRequest(notepadRequest, EnterpriseNotepadListResponse.class);
    }

    private void setupCalendar() {
        calendarFragment = new CalendarFragment();
        Bundle args = new Bundle();
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 month the fragment receives.
        args.putInt("month", calendar.get(Calendar.MONTH) + 1);
        args.putInt("year", calendar.get(Calendar.YEAR));
        args.putBoolean("enableClickOnDisabledDates", true);
        args.putBoolean("squareTextViewCell", false);
        args.putBoolean("sixWeeksInCalendar", false);
        args.putInt("themeResource", R.style.myCalendar);
        calendarFragment.setArguments(args);
        getFragmentManager().beginTransaction().replace(R.id.calendar1, calendarFragment).commit();
    }

    private void setupList() {
        // The list starts on today's yyyy-MM-dd date for this intention's id.
        listFragment = NotepadListFragment.onInitError(dateFormat.format(calendar.getTime()), followVo.getId());
        getFragmentManager().beginTransaction().replace(R.id.list_wrap, listFragment).commit();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // Every response is cast to the notepad list, since that request is the only one sent
        // here.
        EnterpriseNotepadListResponse listResponse = (EnterpriseNotepadListResponse) response;
        markDays(listResponse.getDaysList());
    }

    public void markDays(List<String> dates) {
        // Old markers are cleared first, so days from an earlier response don't linger. A null
        // list just leaves the calendar unmarked, and any string that fails to parse is skipped.
        calendarFragment.clearMarkedDates();
        if (dates != null) {
            for (String date : dates) {
                try {
                    calendarFragment.markDate(dateFormat.parse(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        calendarFragment.refreshView();
    }
}
