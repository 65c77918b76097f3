/*
 * Shows a calendar-driven agenda: a month view and a week view pick a day, and the presenter loads
 * that day's items into the list. The activity is the view side of ScheduleListContract. The
 * presenter calls back into showDate, showSchedules and showMarkedDays, and the activity forwards
 * date picks, the toolbar's today action and child-screen results to it. Its touch handling lets a
 * horizontal swipe on the month view win over the enclosing scroll view. Results from the
 * new-schedule screen (request 1003) and from request 1001 trigger a refresh and a reload of the
 * selected date.
 */
package cn.telvobex.feep.schedule;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.telvobex.android.protocol.entity.schedule.AgendaResponseItem;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.particular.ParticularInfo;
import cn.telvobex.feep.schedule.view.NativeScheduleListView;
import cn.telvobex.feep.schedule.view.NativeScheduleScrollView;
import cn.telvobex.feep.schedule.view.ScheduleAgendaAdapter;

import com.haibuzou.datepicker.calendar.cons.DPMode;
import com.haibuzou.datepicker.calendar.views.MonthView;
import com.haibuzou.datepicker.calendar.views.WeekView;
import com.renvetia.parksonline.R;

import java.util.Calendar;
import java.util.List;

/**
 * 本地日程列表
 */
public class NativeScheduleActivity extends BaseActivity implements ScheduleListContract.ScheduleListView {

    private FEToolbar toolBar;
    private MonthView monthView;
    private WeekView weekView;
    private ScheduleAgendaAdapter adapter;
    private NativeScheduleListView listView;
    private NativeScheduleScrollView scrollView;
    private TextView tvWeek;
    private TextView tvDate;

    /**
     * Used only for the cleanup in onDestroy, which drops anything posted to it.
     */
    private final Handler handler = new Handler();
    private ScheduleListContract.ScheduleListPresenter presenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before setContentView because bindListener builds
        // presenter::loadDate method references. Those evaluate the presenter reference when they
        // are created, so a null presenter at that point would throw.
        presenter = new ScheduleListPresenterImpl(this);
        setContentView(R.layout.activity_native_schedule);
        // Loads the current day once the layout exists, so the presenter's callbacks can write
        // into bound views.
        presenter.loadToday();
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolBar = toolbar;
        toolBar.setLineVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();

        toolBar.setRightText(R.string.schedule_main_right);
        toolBar.setRightTextClickListener(v -> onTodayClick(v));

        // Calendar.MONTH is zero-based, so one is added. January yields a title ending in ".1",
        // with no zero padding.
        toolBar.setTitle(calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1));
    }

    @Override
    public void bindView() {
        tvWeek = (TextView) this.findViewById(R.id.tvWeek);
        tvDate = (TextView) this.findViewById(R.id.tvDate);
        weekView = (WeekView) findViewById(R.id.weekView);
        monthView = (MonthView) findViewById(R.id.monthView);
        listView = (NativeScheduleListView) findViewById(R.id.listView);
        scrollView = (NativeScheduleScrollView) findViewById(R.id.nativeScheduleScrollView);
        // Gives the custom scroll view the week view and the shadow view it coordinates while
        // scrolling.
        scrollView.setWeekView(weekView);
        scrollView.setShadowView(findViewById(R.id.shadowView));
    }

    @Override
    public void bindData() {
        // The tinted drawable is made white here but is not attached to any view in this method.
        Drawable drawable = getResources().getDrawable(R.drawable.add_btn);
        drawable.setColorFilter(0xffffffff, PorterDuff.Mode.SRC_ATOP);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);

        monthView.setDPMode(DPMode.SINGLE);
        // Both calendars start on today in single-pick mode. The month is again converted to
        // one-based, as for the title.
        monthView.reset(year, month, day);

        weekView.setDPMode(DPMode.SINGLE);
        weekView.reset(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), 0);

        int viewHeight = getResources().getDisplayMetrics().heightPixels;
        // The list area is kept at least seven tenths of the screen height. On a 1920-pixel
        // display that is 1920 × 3.5 / 5 = 1344 pixels.
        int minHeight = (int) (viewHeight * 3.5f / 5);
        findViewById(R.id.layoutScheduleList).setMinimumHeight(minHeight);

        listView.setAdapter(adapter = new ScheduleAgendaAdapter());
        // When the adapter holds no items, the list shows the empty view instead.
        listView.setEmptyView(findViewById(R.id.emptyView));
    }

    @Override
    public void bindListener() {
        monthView.setDateChangeListener((year, month) -> {
            // The month view can report a month change before toolBar() has stored the toolbar, so
            // a null toolbar is skipped.
            if (toolBar == null) {
                return;
            }
            toolBar.setTitle(year + "." + month);
        });
        // Records the touch-down point. On each move, if the finger has travelled farther
        // horizontally than vertically, the scroll view is told not to steal the gesture. Lifting
        // the finger hands control back to the scroll view.
        monthView.setOnTouchListener(new View.OnTouchListener() {
            private float x;
            private float y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x2 = event.getX();
                float y2 = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = x2;
                    y = y2;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float lengthX = Math.abs(x2 - x);
                    float lengthY = Math.abs(y2 - y);
                    if (lengthX > lengthY) {
                        scrollView.requestDisallowInterceptTouchEvent(true);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event unconsumed, so the month view still gets it and
                // can page or pick a date.
                return false;
            }
        });

        findViewById(R.id.floatingActionButton).setOnClickListener(v -> {
            // The new schedule defaults to whichever date the presenter currently holds as
            // selected.
            String scheduleDate = presenter.getSelectedDate();
            NewScheduleActivity.start(NativeScheduleActivity.this, scheduleDate);
        });
        weekView.setDatePickedListener(presenter::loadDate);
        monthView.setDatePickedListener(presenter::loadDate);
        // A tap on a list row is routed to onItemClick with the same adapter-view arguments.
        listView.setOnItemClickListener((parent, view, position, id) -> NativeScheduleActivity.this.onItemClick(parent, view, position, id));
    }

    private void onTodayClick(View v) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        // WEEK_OF_MONTH is one-based, while resetBG takes a zero-based row. The third week becomes
        // index 2.
        int indexWeek = calendar.get(Calendar.WEEK_OF_MONTH);//第几周
        monthView.resetBG(indexWeek - 1);
        monthView.isUseCache = false;
        // Caching is turned off before each reset, so both views rebuild for today rather than
        // reuse an earlier layout.
        monthView.reset(year, month, day);

        weekView.resetMove();
        weekView.isUseCache = false;
        // The static MonthView.offsetX is passed to the week view first and only then zeroed.
        // Swapping these two lines would always pass zero.
        weekView.reset(year, month, day, MonthView.offsetX);
        MonthView.offsetX = 0;

        weekView.cirApr.clear();
        weekView.cirDpr.clear();
        monthView.cirApr.clear();
        monthView.cirDpr.clear();
        // Builds an unpadded "year.month.day" key. For example, month 3 and day 7 end in ".3.7".
        presenter.loadDate(year + "." + month + "." + day);
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        AgendaResponseItem item = (AgendaResponseItem) adapter.getItem(position);

        // TextUtils.isEmpty treats both null and "" as no meeting. Such items open the schedule
        // detail screen, and all others open the meeting page by meetingId.
        if (TextUtils.isEmpty(item.meetingId)) {
            ScheduleDetailActivity.start(this, item.eventSourceId, item.eventSource, item.id);
        } else {
            new ParticularInfo.Builder(this)
                    .setTargetClass(ParticularActivity.class)
                    .setParticularType(3)
                    .setBusinessId(item.meetingId)
                    .setListRequestType(FEEnum.toListRequestType(0))
                    .build()
                    .start();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so none runs after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused. Being non-cancelable, it cannot be dismissed by
        // back or an outside tap while a load runs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this)
                    .setCancelable(false)
                    .build();
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The null check makes hideLoading harmless when showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showDate(String date, String week) {
        tvWeek.setText(week);
        tvDate.setText(date);
    }

    @Override
    public void showSchedules(List<AgendaResponseItem> response) {
        adapter.setData(response);
    }

    @Override
    public void showMarkedDays(List<Integer> taskDays) {
        // Logs a count of 0 for a null or empty list.
        Logger.logVerbose("DisplayAgendaPromotInMonthView : " + (MiscUtils.isCollectionEmpty(taskDays) ? 0 : taskDays.size()));
        // A null or empty list leaves the previous marks in place. Otherwise the old marks are
        // cleared before the new day numbers are added, so days do not pile up across loads.
        if (!MiscUtils.isCollectionEmpty(taskDays)) {
            monthView.resetHasTaskDayList();
            monthView.getHasTaskDayList().addAll(taskDays);
            monthView.updateTaskRemind();
            // The week view is redrawn as well so that it shows the same marks.
            weekView.postInvalidate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1001 with result 1002, the returned schedule id is mapped through the
        // adapter, and the presenter is told which entry was removed. A missing intent or an empty
        // id does nothing.
        if (requestCode == 1001 && resultCode == 1002 && data != null) {
            String scheduleId = data.getStringExtra("EXTRA_SCHEDULE_ID");
            if (!TextUtils.isEmpty(scheduleId)) {
                String removedId = adapter.findScheduleId(scheduleId);
                presenter.onRemoveResult(removedId);
            }
        } else if (requestCode == 1001 && resultCode == 1005) {
            presenter.requestRefresh();
            presenter.loadDate(presenter.getSelectedDate());
        } else if (requestCode == 1003 && resultCode == 1004) {
            // Result 1004 is what NewScheduleActivity sets after a successful save. The data is
            // refreshed, and the current selected date is reloaded rather than jumping back to
            // today.
            presenter.requestRefresh();
            presenter.loadDate(presenter.getSelectedDate());
        }

    }
}
