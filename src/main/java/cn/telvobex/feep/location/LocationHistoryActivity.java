/*
 * Shows a month-by-month list of location history records, optionally filtered to one person
 * chosen from a pinyin-sorted list. The arrows move a shared calendar one month at a time; each
 * move rebuilds the title and record-count text and then reloads page 1 of the list for that month
 * and the selected person. A locus-loader callback supplies the person list and adds a toolbar
 * button to show it only when it has two or more people. Back and the toolbar navigation first
 * close an open person list before finishing the activity.
 */
package cn.telvobex.feep.location;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.android.protocol.entity.LocationLocusResponse;
import cn.telvobex.android.shared.utility.AnalyticsHelper;
import cn.telvobex.feep.commonality.view.ListPageView;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.location.adapter.HistoryAdapter;
import cn.telvobex.feep.location.adapter.PersonAdapter;
import cn.telvobex.feep.location.bean.LocusLoader;
import cn.telvobex.feep.location.bean.LocusPersonLists;
import cn.telvobex.feep.location.util.PersonLocusComparator;
import cn.telvobex.feep.location.util.PinyinHelper;

import com.renvetia.parksonline.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LocationHistoryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the "yyyy-MM" month sent with list requests, but showDate briefly overwrites it with
     * the display title, so it must be reformatted after every showDate call.
     */
    private String yearMonth;
    private ImageView leftArrow, rightArrow;
    private Calendar calendar;
    private TextView dateTitle;
    private ListPageView historyList;
    private FEToolbar toolbar;
    private boolean isChinese;
    private TextView recordCountText;
    private ListView personListView;
    private PersonAdapter personAdapter;
    private LocusLoader locusLoader;
    private List<LocusPersonLists> personLists;
    private LocusPersonLists selectedPerson;
    /**
     * Month shown in the count text: a 1-based month number for Chinese, or the abbreviated month
     * name otherwise.
     */
    private String monthLabel;

    /**
     * Handed to the history list; it rewrites the count text with msg.arg1 as the record count,
     * but only once the text already holds non-blank content.
     */
    public Handler countHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (recordCountText != null && !TextUtils.isEmpty(
                    recordCountText.getText().toString().trim())) {
                recordCountText.setText(String.format(getString(R.string.location_record_count),
                        currentPersonName(),
                        monthLabel, msg.arg1));
            }
        }
    };

    /**
     * Receives the person list; a list of zero or one person leaves the toolbar unchanged, so no
     * person picker is offered.
     */
    private final LocusLoader.LocusCallback locusCallback = new LocusLoader.LocusCallback() {
        @Override
        public void onLocusLoaded(LocationLocusResponse response, FEEnum.LocationType type) {
            if (type == FEEnum.LocationType.LocationPerson) {
                personLists = response.getPersonList();
                if (personLists == null || personLists.size() == 0 || personLists.size() == 1) {
                    return;
                }
                toolbar.setRightIcon(R.drawable.collaboration_top_button);
                toolbar.setRightImageClickListener(view -> togglePersonList());
                // Sorting also creates the person adapter, so the picker has no adapter until this
                // runs.
                sortPersonList();
            }
        }

        @Override
        public void onLocusFailed(Throwable e, String s) {
            // Failures are only logged; the history list still loads with no person filter.
            Logger.logVerbose("History", "人员失败：" + s);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_history_list);
        startLocusLoad();
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        this.toolbar = toolbar;
        this.toolbar.setTitle(R.string.location_history_text);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.endPageWithSession(this, "LocationHistory");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.startPageWithSession(this, "LocationHistory");
    }

    @Override
    public void bindView() {
        historyList = (ListPageView) findViewById(R.id.location_history_listview);
        leftArrow = (ImageView) findViewById(R.id.history_left);
        rightArrow = (ImageView) findViewById(R.id.history_right);
        dateTitle = (TextView) findViewById(R.id.history_center);
        historyList.setClickable(false);
        recordCountText = (TextView) findViewById(R.id.location_times);
        personListView = (ListView) findViewById(R.id.history_person);
    }

    @Override
    public void bindData() {
        // Picks the title pattern and month label form used by showDate; only a "zh" language
        // counts as Chinese.
        final String language = Locale.getDefault().getLanguage();
        isChinese = "zh".equals(language);
        HistoryAdapter historyAdapter = new HistoryAdapter(this);
        LoadingDialog.show(this);
        historyList.setRequstType(FEEnum.ListRequestType.ListRequestTypeLocationHistory);
        calendar = Calendar.getInstance();
        // Uses a separate calendar instance, so the shared calendar is never modified here; both
        // hold the current month.
        showDate(Calendar.getInstance());
        // Must run after showDate, which leaves the display title in yearMonth.
        yearMonth = formatYearMonth(calendar);
        historyList.setLocationtime(yearMonth);
        historyList.setAdapter(historyAdapter);
        loadLocusTrack();
        // Set after the first load was started, so any count that reaches the handler is shown
        // against the title that showDate already wrote.
        historyList.setHandler(countHandler);
        locusLoader = new LocusLoader(this);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(view -> handleBack());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.history_left:
                // Going back from January gives December of the previous year.
                calendar.add(Calendar.MONTH, -1);
                showDate(calendar);
                // Replaces the title string that showDate left in yearMonth before the request
                // uses it.
                yearMonth = formatYearMonth(calendar);
                loadLocusTrack();
                break;

            case R.id.history_right:
                // Calendar.add rolls December forward into January of the next year.
                calendar.add(Calendar.MONTH, 1);
                showDate(calendar);
                yearMonth = formatYearMonth(calendar);
                loadLocusTrack();
                break;

            default:
                break;
        }
    }

    private String formatYearMonth(Calendar calendar) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        return simpleDateFormat.format(calendar.getTime());
    }

    private void showDate(Calendar calendar) {
        // Example: in a Chinese locale with Calendar.MONTH at 2 the label becomes "3"; otherwise a
        // title such as "Mar," followed by the year splits on the comma to "Mar".
        String pattern = isChinese ? "yyyy年MM月" : "MMM,yyyy";
        yearMonth = new SimpleDateFormat(pattern).format(calendar.getTime());
        dateTitle.setText(yearMonth);
        if (isChinese) {
            monthLabel = "" + (calendar.get(Calendar.MONTH) + 1);
        } else {
            monthLabel = yearMonth.split(",")[0];
        }
        // Resets the count to 0 for the new month until the handler reports the real count.
        recordCountText.setText(String.format(getString(R.string.location_record_count),
                currentPersonName(),
                monthLabel, 0));
    }

    private void setPersonAdapter() {
        personAdapter = new PersonAdapter(this, personLists);
        personListView.setAdapter(personAdapter);
        personListView.setOnItemClickListener(personClickListener);
    }

    /**
     * Tags each person with the uppercase first letter of the pinyin of their name's first
     * character, then sorts with the comparator and installs the adapter. A name with no
     * characters would throw at substring.
     */
    private void sortPersonList() {
        PinyinHelper pinyin = PinyinHelper.getInstance();
        PersonLocusComparator comparator = new PersonLocusComparator();
        if (personLists != null) {
            for (LocusPersonLists lists : personLists) {
                //名字开头
                String firstString = lists.getUserName().substring(0, 1);
                //取到拼音首字母并转换为大写
                String pinyinString = pinyin.getPinyin(firstString).substring(0, 1).toUpperCase();
                lists.setIsChar(pinyinString);
            }
            Collections.sort(personLists, comparator);
            setPersonAdapter();
        }
    }

    /**
     * Does nothing while locusLoader is still null, because the loader is only created in
     * bindData.
     */
    private void startLocusLoad() {
        if (locusLoader != null) {
            locusLoader.setListener(locusCallback);
            locusLoader.requestPerson();
        }
    }

    private final AdapterView.OnItemClickListener personClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Marks the row as selected before the lookup, even if the item turns out to be null.
            personAdapter.setSelectedPosition(position);
            LocusPersonLists lists = (LocusPersonLists) personAdapter.getItem(position);
            if (lists != null) {
                selectedPerson = lists;
                // Reloads page 1 of the current month for the chosen person, then closes the
                // picker.
                loadLocusTrack();
                if (personListView != null) {
                    personListView.setVisibility(View.GONE);
                }
            }
        }
    };

    private void togglePersonList() {
        if (personListView != null) {
            if (personListView.getVisibility() == View.GONE) {
                personListView.setVisibility(View.VISIBLE);
            } else {
                personListView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With the person list open, back only closes it; otherwise the activity finishes. If the
     * person list view is null, nothing happens.
     */
    private void handleBack() {
        if (personListView != null) {
            if (personListView.getVisibility() == View.VISIBLE) {
                personListView.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
    }

    /**
     * Always starts again from page 1; a null user id is passed when no person has been chosen.
     */
    private void loadLocusTrack() {
        historyList.setLocationtime(yearMonth);
        historyList.loadPage(yearMonth, 1,
                selectedPerson == null ? null : selectedPerson.getUserId());
    }

    /**
     * Returns an empty name when no one is selected or when the selected person is the signed-in
     * user, so the count text shows no name in those cases.
     */
    private String currentPersonName() {
        if (selectedPerson == null) {
            return "";
        }
        if (selectedPerson.getUserId().equals(CoreConfig.getUserSession().getUserId())) {
            return "";
        }
        return selectedPerson.getUserName();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the hardware back key through the same logic as the toolbar navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        // Only back is consumed here; other keys reach the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
