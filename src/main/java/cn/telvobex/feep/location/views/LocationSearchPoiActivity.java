/*
 * Search page built on LocationSignActivity: it hides the map, shows a search box and lists POI
 * results from the presenter. While the box is empty it shows PoiHistoryCache history instead,
 * except under type 605. Each keystroke reschedules a 500 ms debounced Runnable that calls
 * presenter.searchPoi. A main-looper Handler shows the keyboard 500 ms after listeners are bound
 * (message 10012), and hides it and may close the page (message 10013). When a list load is
 * reported, the selected POI is added to history, the saved list is refreshed and result code 1030
 * is set.
 */
package cn.telvobex.feep.location.views;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feep.FEMainActivity;
import cn.telvobex.feep.form.util.IntentHelper;
import cn.telvobex.feep.location.adapter.SavedLocationAdapter;
import cn.telvobex.feep.location.bean.LocationItem;
import cn.telvobex.feep.location.bean.PoiWrapper;
import cn.telvobex.feep.location.util.PoiHistoryCache;
import cn.telvobex.feep.robot.view.RobotUnderstanderActivity;

import com.amap.api.maps.model.LatLng;
import com.renvetia.parksonline.R;

import java.util.List;

public class LocationSearchPoiActivity extends LocationSignActivity {

    private View searchLayout;
    private ImageView ivLclear;
    private EditText etSearch;
    private TextView tvLcancle;
    private ListView savedLv;
    private String keyword;
    private SavedLocationAdapter savedLocationAdapter;

    /**
     * 10012 focuses the box and shows the keyboard; 10013 hides the keyboard and, when it carries
     * a Boolean, leaves the page.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The null check skips showing the keyboard if the search box was not found.
            if (msg.what == 10012 && etSearch != null) {
                initPresenter();
            } else if (msg.what == 10013) {
                handleHideInputMethod(msg);
            }
        }
    };

    /**
     * Reads keyword when it runs, not when it was posted, so only the latest text is searched.
     */
    private final Runnable thread = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(keyword)) {
                presenter.searchPoi(keyword);
            }
        }
    };

    private void initPresenter() {
        etSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(etSearch, 0);
    }

    private void handleHideInputMethod(Message msg) {
        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            // Only messages from onListLoaded carry obj; the 10013 sent by setupMap has none and
            // only hides the keyboard.
            if (msg.obj != null) {
                boolean resultValue = (Boolean) msg.obj;
                if (resultValue) {
                    closePage();
                } else {
                    // On a false result the page opens the robot screen if the presenter reports
                    // it started, otherwise FEMainActivity, and closes in both cases.
                    if (presenter.isRobotStart()) {
                        startActivity(IntentHelper.createIntent(this, RobotUnderstanderActivity.class));
                        closePage();
                    } else {
                        startActivity(IntentHelper.createIntent(this, FEMainActivity.class));
                        closePage();
                    }
                }
            }
        }
    }

    @Override
    public void bindView() {
        super.bindView();
        searchLayout = findViewById(R.id.search_layout);
        ivLclear = (ImageView) findViewById(com.hyphenate.easeui.R.id.ivDeleteText);
        etSearch = (EditText) findViewById(com.hyphenate.easeui.R.id.etSearch);
        tvLcancle = (TextView) findViewById(com.hyphenate.easeui.R.id.btnSearchCancle);

        savedLv = (ListView) findViewById(R.id.location_save_data);

        refreshLayout.setEnabled(false);
    }

    @Override
    public void bindData() {
        super.bindData();
        presenter.startLocating();
        mapLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        // Makes the result area fill the space below the search bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.search_layout);
        refreshLayout.setLayoutParams(params);
        loadSavedLocations(true);
    }

    private void loadSavedLocations(boolean refreshVisibility) {
        List<LocationItem> cacheItems = PoiHistoryCache.getHistory();
        // With no history the list is hidden and savedLocationAdapter stays null, so onListLoaded
        // tries to build it again later.
        if (cacheItems != null && cacheItems.size() != 0) {
            savedLocationAdapter = new SavedLocationAdapter(this);
            savedLocationAdapter.setData(cacheItems);
            // onListLoaded passes false so a refreshed history does not cover search results.
            if (refreshVisibility) {
                setSavedListVisible(true);
            }
            savedLv.setAdapter(savedLocationAdapter);
            savedLocationAdapter.setOnItemClickListener(item -> fillSearchInput(item));
            savedLocationAdapter.setOnItemRemoveListener(item -> PoiHistoryCache.removeHistory(item.poiId));
        } else {
            setSavedListVisible(false);
        }
    }

    private void fillSearchInput(LocationItem item) {
        if (!TextUtils.isEmpty(item.title)) {
            etSearch.setText(item.title);
            // Puts the cursor at the end; setText also fires the TextWatcher, so the title gets
            // searched.
            etSearch.setSelection(item.title.length());
        }
    }

    // The saved list is never shown when picking custom locations (type 605)
    private void setSavedListVisible(boolean visible) {
        if (savedLv != null) {
            if (visible && getSignType() != 605) {
                savedLv.setVisibility(View.VISIBLE);
            } else {
                savedLv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindListener() {
        super.bindListener();
        ivLclear.setOnClickListener(v -> etSearch.setText(""));
        tvLcancle.setOnClickListener(v ->
                finish()
        );
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, so only text that stays still for 500 ms is searched.
                resetSignState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSearchState(s.length());
            }
        });

        // Touching the scrolling list shows loading and queues a keyboard hide 500 ms later.
        listView.setOnScrollStateTouchListener(() -> setupMap());
        handler.sendEmptyMessageDelayed(10012, 500);
    }

    private void setupMap() {
        if (signAdapter != null) {
            signAdapter.showLoading();
        }
        handler.sendEmptyMessageDelayed(10013, 500);
    }

    private void updateSearchState(int len) {
        // Emptying the box, e.g. through the clear icon, drops results, hides the result list and
        // brings back history.
        if (len == 0) {
            ivLclear.setVisibility(View.GONE);
            signAdapter.setData(null);
            setSavedListVisible(true);
            listView.setVisibility(View.GONE);
        } else {
            ivLclear.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    // Debounces the search by 500 ms while typing
    private void resetSignState() {
        // Text made only of spaces trims to empty and searches "" at once. A search already queued
        // then finds keyword empty and does nothing.
        keyword = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            handler.removeCallbacks(thread);
            handler.postDelayed(thread, 500);
        } else
            presenter.searchPoi("");
    }


    @Override
    public void onCenterChanged(LatLng cameraPosition) {

    }

    @Override
    public void onListLoaded(boolean resultValue) {
        super.onListLoaded(resultValue);
        // Records the presenter's selected POI in history.
        PoiHistoryCache.addFromPoi(presenter.getSelectedPoi());
        // Only for an optional location under type 602 is the keyboard hidden and the page left
        // 200 ms later, based on resultValue; otherwise loading just stops.
        if (presenter.isLocationOptional() && getSignType() == 602) {
            Message msg = handler.obtainMessage();
            msg.what = 10013;
            msg.obj = resultValue;
            handler.sendMessageDelayed(msg, 200);
        } else {
            signAdapter.hideLoading();
        }
        // Sets result 1030 with an empty intent every time a list loads.
        setResult(1030, new Intent());
        if (savedLocationAdapter == null) {
            loadSavedLocations(false);
        } else {
            savedLocationAdapter.setData(PoiHistoryCache.getHistory());
        }
    }

    @Override
    public void showSignList(List<PoiWrapper> items, int type) {
        // History is shown only for a null list of type 0; any other call hides it.
        if (items == null && type == 0) {
            setSavedListVisible(true);
        } else {
            setSavedListVisible(false);
        }
        super.showSignList(items, type);
    }

    @Override
    public void moveToLocation(LatLng position) {

    }

    @Override
    public int getSignType() {
        // Without a location_type extra the page behaves as type 602.
        return getIntent().getIntExtra("location_type", 602);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending debounced search and queued messages from running after the page is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
