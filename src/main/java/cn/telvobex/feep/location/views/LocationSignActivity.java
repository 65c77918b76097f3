/*
 * Runs the location sign-in screen: a map, a list of nearby places, and an out-of-range sign
 * panel, with all locating, network checks and submissions handed to a LocationSignContract
 * presenter that calls back into the view methods here. onCreate registers for EventBus events and
 * for changes to the secure location-providers setting. bindView collects views and configures the
 * map, and bindData creates the presenter and the list adapter and starts locating, so
 * bindListener, which uses both, must run after it. getSignType yields 606 or 604 from the
 * presenter's sign-place check, and that value chooses titles, empty-list handling and
 * custom-address controls. Events from the search and custom-address screens re-run list loading
 * or the full setup, and onDestroy undoes each registration.
 */
package cn.telvobex.feep.location.views;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.android.shared.utility.AnalyticsHelper;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.event.CustomAddressEvent;
import cn.telvobex.feep.event.LocationSignEvent;
import cn.telvobex.feep.commonality.view.SwipeLayout;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.LoadMoreRecyclerView;
import cn.telvobex.feep.core.common.util.DensityUtils;
import cn.telvobex.feep.core.common.util.DeviceUtils;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.location.adapter.LocationRecordAdapter;
import cn.telvobex.feep.location.contract.LocationSignContract;
import cn.telvobex.feep.location.bean.LocationTag;
import cn.telvobex.feep.location.bean.PoiWrapper;
import cn.telvobex.feep.location.widget.ClockBadgeDecoration;
import cn.telvobex.feep.location.presenter2.LocationSignPresenter;
import cn.telvobex.feep.location.util.AttendanceRecordFactory;
import cn.telvobex.feep.location.util.LocationStore;
import cn.telvobex.feep.utils.ModuleRegister;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapFragment;
import com.amap.api.maps.model.LatLng;
import com.renvetia.parksonline.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationSignActivity extends BaseActivity implements LocationSignContract.SignView {
    protected LocationRecordAdapter signAdapter;
    /**
     * Compared with getClass().getName() so that showing the list and refreshing the locator
     * happen only when the running class is exactly this one, not a subclass.
     */
    private final String className = "cn.telvobex.feep.location.views.LocationSignActivity";
    protected SwipeRefreshLayout refreshLayout;
    protected LoadMoreRecyclerView listView;
    protected LocationSignContract.SignPresenterView presenter;
    private FEToolbar toolbar;
    private ImageView myLocationButton;
    private RelativeLayout timeLayout;
    private RelativeLayout outSignLayout;
    private RelativeLayout poiErrorView;
    protected RelativeLayout mapLayout;
    private LinearLayout signLayout;
    private LinearLayout poiErrorLayout;
    private View searchView;
    private TextView signTimeText;
    private TextView serviceTimeText;
    private TextView nextTimeText;
    private TextView listTitle;
    private ClockBadgeDecoration itemDecoration;
    private TextView outSignErrorHint;
    private TextView searchEdit;

    private ImageView successIcon;
    private ImageView customAddressSwitch;
    private AMap map;
    /**
     * Row position from the last list tap; onListLoaded scrolls back to it after each load.
     */
    private int selectedIndex;
    /**
     * True only between onResume and onPause; read through isPageResumed.
     */
    private boolean resumed;
    /**
     * Cached GPS state, so the observer acts only when the state actually changes.
     */
    private boolean lastLocationEnabled;
    /**
     * One-shot guard: updateNextTime sets it on the first call inside the sign window and never
     * clears it, so the extra location refresh happens at most once.
     */
    private boolean locationFixed = false;

    /**
     * Set when a sign is submitted or a search event arrives while the out-sign panel is showing;
     * resetSignState then shows the success icon once and clears it.
     */
    protected boolean waitingForSign = false;

    /**
     * Created without a Handler, so onChange may arrive off the main thread; presenter and UI work
     * is therefore posted with runOnUiThread.
     */
    private final ContentObserver locationObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // The settings URI can fire with no change to GPS state, and this early return keeps
            // those notifications from restarting or stopping the locator.
            if (lastLocationEnabled == presenter.isGpsEnabled()) return;
            // Flipping the cache is enough here because the check above proved it differs from the
            // current state.
            lastLocationEnabled = !lastLocationEnabled;
            runOnUiThread(() -> {
                if (lastLocationEnabled) {
                    presenter.refreshLocator(true);
                } else {
                    presenter.stopLocating();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_choose_list_slide);
        // Unregistered in onDestroy; delivers LocationSignEvent and CustomAddressEvent to the
        // subscriber methods below.
        EventBus.getDefault().register(this);

        // Watches the allowed location providers secure setting so GPS being switched on or off in
        // system settings restarts or stops locating.
        Uri uri = android.provider.Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        getContentResolver().registerContentObserver(uri, false, locationObserver);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        this.toolbar = toolbar;
        this.toolbar.setTitle(R.string.location_report);

        // Adds top padding equal to the status bar height, so toolbar content starts below the
        // status bar when it is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !DeviceUtils.isStatusBarHidden()) {
            int height = DeviceUtils.getStatusBarHeight((Context) this);
            this.toolbar.setPadding(0, height, 0, 0);
        }
    }

    @Override
    public void bindView() {
        super.bindView();
        // setupMap returns at once if the fragment gives no map, so the rest of this method still
        // runs.
        map = ((TextureMapFragment) getFragmentManager().findFragmentById(R.id.texture_map_fragment)).getMap();
        setupMap();

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        // Without refresh_layout every lookup below is skipped and those fields stay null, which
        // is why later view methods test them for null.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setColorSchemeResources(cn.telvobex.feep.core.R.color.login_btn_defulit);
        listView = (LoadMoreRecyclerView) findViewById(R.id.locationListView);
        timeLayout = (RelativeLayout) findViewById(R.id.location_time_layout);
        serviceTimeText = (TextView) findViewById(R.id.location_service_time);
        nextTimeText = (TextView) findViewById(R.id.location_next_time);
        mapLayout = (RelativeLayout) findViewById(R.id.location_map_layout);
        listTitle = (TextView) findViewById(R.id.location_list_title);
        searchView = findViewById(R.id.the_contact_relative_search);
        successIcon = (ImageView) findViewById(R.id.img_sign_success_icon);
        searchEdit = (TextView) searchView.findViewById(com.hyphenate.chatui.R.id.search_et);
        signLayout = (LinearLayout) findViewById(R.id.location_sign_layout);
        signTimeText = (TextView) findViewById(R.id.sign_time);
        outSignLayout = (RelativeLayout) findViewById(R.id.isoutsign_layout);
        poiErrorView = (RelativeLayout) findViewById(R.id.location_poiItem_error);
        poiErrorLayout = (LinearLayout) findViewById(R.id.location_poiItem_error_layout);
        myLocationButton = (ImageView) findViewById(R.id.iv_my_location);

        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setItemAnimator(new DefaultItemAnimator());
        // Starting state: list visible, out-sign panel and success icon hidden; resetLayout
        // restores this same state.
        outSignLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        successIcon.setVisibility(View.GONE);
    }

    @Override
    public void bindData() {
        // Created first because getSignType, called a few lines down, reads the presenter.
        initPresenter();
        super.bindData();
        // Request code 114 is answered by onLocationPermissionGranted, which refreshes the sign
        // state.
        requestLocationPermission();
        presenter.initSignHelper();

        signAdapter = new LocationRecordAdapter();
        signAdapter.setSignType(getSignType());
        itemDecoration = new ClockBadgeDecoration(this);
        listView.addItemDecoration(itemDecoration);
        listView.setAdapter(signAdapter);
        // The presenter gets the success icon so it can show or hide it on its own.
        presenter.setBottomView(successIcon);

        presenter.startLocating();
        searchEdit.setText(getResources().getString(R.string.location_search_title));
        listTitle.setText(getResources().getString(R.string.location_worktime_title));
    }

    private void requestLocationPermission() {
        PermissionHelper
                .with(this).permissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .rationale(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_location))
                .requestCode(114).request();
    }

    /**
     * Same steps that reloadSignData repeats when a custom address changes; the GPS state taken
     * here is the observer's starting point.
     */
    private void initPresenter() {
        presenter = new LocationSignPresenter(this, map);
        lastLocationEnabled = presenter.isGpsEnabled();
        presenter.checkNetwork();
        // Cleared here and set back to true in onDestroy.
        presenter.setNetworkOk(false);
        presenter.loadSignPlaces();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.startPageWithSession(this, "LocationChoose");
        resumed = true;
        presenter.startRobotHelper();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.endPageWithSession(this, "LocationChoose");
        resumed = false;
        // Closes any swiped-open rows and stops the presenter while the page is hidden; onResume
        // restarts it through startRobotHelper.
        signAdapter.closeSwipeLayouts();
        presenter.onStop();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        // signAdapter comes from bindData; a null adapter here means bindData did not run first.
        signAdapter.setOnItemActionListener(new LocationRecordAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(SwipeLayout swipeLayout, PoiWrapper poiWrapper, int position) {
                selectedIndex = position;
                LocationSignActivity.this.presenter.onPoiClick(poiWrapper.poiItem);
            }

            @Override
            public void onSwipeToggle(SwipeLayout swipeLayout) {
                toggleSwipeLayout(swipeLayout);
            }
        });

        // If both this check and the on-site check below pass, the camera icon and its listener
        // are applied last.
        if (ModuleRegister.getInstance().hasModule(FEEnum.ModuleItemType.ModuleItemTypeLocationHistory.getValue())) {
            toolbar.setRightIcon(R.drawable.add_btn);
            toolbar.setRightImageClickListener(v -> {
                LocationSignActivity.this.presenter.openAttendanceMenu();
            });
        }

        // 现场签到
        if (((FEApplication) getApplication()).isOptionFour) {
            toolbar.setRightIcon(R.drawable.camara);
            toolbar.setRightImageClickListener(v -> {
                LocationSignActivity.this.presenter.openOnSiteSign();
            });
        }

        searchView.setOnClickListener(v -> {
            LocationSignActivity.this.presenter.openPoiSearch();
        });

        // Any scroll touch closes the rows that were swiped open.
        listView.setOnScrollStateTouchListener(() -> signAdapter.closeSwipeLayouts());

        poiErrorLayout.setOnClickListener(v -> LocationSignActivity.this.presenter.submitSign());

        // Pulling to refresh and the my-location button both force a new locator run.
        refreshLayout.setOnRefreshListener(() -> LocationSignActivity.this.presenter.refreshLocator(true));

        // Reaching the list end calls the presenter's onLocatorStopped instead of asking for a
        // page here.
        listView.setOnLoadMoreListener(() -> LocationSignActivity.this.presenter.onLocatorStopped());

        myLocationButton.setOnClickListener(v -> LocationSignActivity.this.presenter.refreshLocator(true));

    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (refreshLayout != null) refreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void onLocationItemSelected(PoiWrapper poi) {

    }

    /**
     * Fixes the initial zoom at level 16 and turns off the built-in my-location and zoom buttons;
     * the custom myLocationButton replaces the former.
     */
    private void setupMap() {
        if (map == null) return;
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setScrollGesturesEnabled(true);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);   //禁止旋转
        map.getUiSettings().setZoomGesturesEnabled(true);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(true);
        map.getUiSettings().setScaleControlsEnabled(true);
        map.moveCamera(CameraUpdateFactory.zoomTo(16));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public boolean isPageResumed() {
        return resumed;
    }

    @Override
    public void onCenterChanged(LatLng target) {

    }

    @Override
    public void openLocationSettings() {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
    }

    /**
     * Closing one row also closes every other open row in the adapter; opening one leaves the
     * others unchanged.
     */
    private void toggleSwipeLayout(SwipeLayout swipeLayout) {
        if (swipeLayout.isOpen()) {
            swipeLayout.close();
            signAdapter.closeSwipeLayouts();
        } else {
            swipeLayout.open();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showCurrentTime(String signType, String signTime) {
        // Returns without effect when bindView skipped its lookups.
        if (serviceTimeText == null) return;
        serviceTimeText.setVisibility(View.VISIBLE);
        // Joins the localized label, the sign type text, one space and the time, e.g. label,
        // "Check-in" and "09:00" give label + "Check-in 09:00".
        serviceTimeText.setText(getResources().getString(R.string.location_current_time) + signType + " " + signTime);
    }

    @Override
    public void showLocationInfo(LocationTag locationTag) {
        // Hides the current-time line and shows the sign time only when the factory returns
        // non-empty text; the factory is called a second time to set that text.
        if (serviceTimeText != null) {
            serviceTimeText.setVisibility(View.GONE);
        }
        if (signTimeText != null) {
            if (!TextUtils.isEmpty(AttendanceRecordFactory.getSignTimeText(signTimeText, locationTag))) {
                signTimeText.setVisibility(View.VISIBLE);
                signTimeText.setText(AttendanceRecordFactory.getSignTimeText(signTimeText, locationTag));
            } else {
                signTimeText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateNextTime(long nextTime) {
        if (nextTimeText != null) {
            nextTimeText.setText(presenter.formatTime(nextTime));
        }

        // locationFixed stays true for the life of the activity, so later ticks only update the
        // countdown text.
        if (presenter.isWithinSignTime() && !locationFixed) {
            locationFixed = true;
            refreshLocation();  // continue to locate
        }
    }

    @Override
    public void setTimeLayoutVisibility(int visibility) {
        if (timeLayout != null) timeLayout.setVisibility(visibility);
    }

    @Override
    public void stopRefreshing() {
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
    }

    @Override
    public void onListLoaded(boolean stop) {
        listView.scrollToPosition(selectedIndex);
        if (!stop && (getSignType() == 604 || getSignType() == 606)) {
            loadNextPage();
        }
    }

    /**
     * When location is optional the presenter sends a status of false; otherwise the local sign
     * state is reset and the list refreshed.
     */
    protected void loadNextPage() {
        if (presenter.isLocationOptional()) {
            this.presenter.sendSignStatus(false);
        } else {
            resetSignState();
        }
    }

    private void resetSignState() {
        // The icon is shown only when a sign is pending and the icon is hidden; clearing
        // waitingForSign stops it from being shown again by later loads.
        if (waitingForSign && successIcon != null && successIcon.getVisibility() == View.GONE) {
            successIcon.setVisibility(View.VISIBLE);
            waitingForSign = false;
        }
        signAdapter.refreshItems();
    }

    /**
     * Offset 0 replaces the adapter data and a positive offset appends a page; for a negative
     * offset the adapter is unchanged but the places are still drawn on the map.
     */
    private void updateList(List<PoiWrapper> pois, int offset) {
        if (className.equals(getClass().getName())) {
            listView.setVisibility(View.VISIBLE);
        }

        if (offset == 0) {
            this.signAdapter.setDataList(pois);
        } else if (offset > 0) {
            this.signAdapter.addDataList(pois);
        }
        this.presenter.drawPois(pois, offset);
    }

    @Override
    public void setActionEnabled(boolean enabled) {
        setControlsEnabled(enabled, true);
    }

    /**
     * Selected state is set to the opposite of enabled on the sign button and the location button.
     * toggle=false lets the sign form and error paths change the controls without showing or
     * hiding the custom-address switch, which is null until showOutSignView runs.
     */
    public void setControlsEnabled(boolean enabled, boolean toggle) {
        signAdapter.setItemsEnabled(enabled);
        signAdapter.notifyDataSetChanged();
        if (signLayout != null) {
            signLayout.setEnabled(enabled);
            signLayout.setSelected(!enabled);
        }

        if (customAddressSwitch != null && toggle && getSignType() == 606) {
            customAddressSwitch.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        }

        if (myLocationButton != null) {
            myLocationButton.setEnabled(enabled);
            myLocationButton.setSelected(!enabled);
        }
    }

    @Override
    public void clearList() {
        signAdapter.clear();
        signAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSignData() {
        signAdapter.setOnSite(presenter.isOnSite());
        refreshLocation();
    }

    /**
     * Same exact-class check as updateList: subclasses don't trigger the locator through here.
     */
    @Override
    public void refreshLocation() {
        if (className.equals(getClass().getName())) {
            presenter.refreshLocator(true);
        }
    }

    /**
     * Looks up the out-sign views only here, so showSignForm and showSignError, which use
     * outSignErrorHint, depend on this running first.
     */
    @Override
    public void showOutSignView() {
        outSignErrorHint = (TextView) findViewById(R.id.isoutsign_location_error_hint);
        RelativeLayout signLocationLayout = (RelativeLayout) findViewById(R.id.isoutsign_location_layout);
        TextView mylocationSubject = (TextView) findViewById(R.id.isoutsign_myItemView_subject);
        TextView mylocationContact = (TextView) findViewById(R.id.isoutsign_myItemView_contact);
        customAddressSwitch = (ImageView) findViewById(R.id.switch_custom_address);

        if (outSignLayout != null) outSignLayout.setVisibility(View.VISIBLE);
        hideListViews();

        updateTitle();
        outSignErrorHint.setVisibility(View.VISIBLE);
        listTitle.setOnClickListener(v -> presenter.moveMapToSign());
        // The custom-address switch appears only when the presenter has more than one sign place.
        if (presenter.hasMultiplePlacesInList()) {
            customAddressSwitch.setVisibility(View.VISIBLE);
            customAddressSwitch.setOnClickListener(v -> presenter.showCustomSwitchDialog());
        }

        RelativeLayout.LayoutParams mapLayoutParams
                = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.getScreenHeight() / 2 + DensityUtils.dipToPx(50.0F));
        mapLayout.setLayoutParams(mapLayoutParams);
        // Missing my-location views end the method after the map is resized.
        if (signLocationLayout == null || mylocationContact == null || mylocationSubject == null)
            return;

        if (presenter.hasLocation()) {
            signLocationLayout.setVisibility(View.VISIBLE);
            mylocationSubject.setText(presenter.getSignName());
            mylocationContact.setText(presenter.getSignAddress());
            signLocationLayout.setOnClickListener(v -> presenter.showLocationDialog());
        } else {
            signLocationLayout.setVisibility(View.GONE);
        }
    }

    private void updateTitle() {
        // 606 shows the custom title; 604, the only other value, shows the default title.
        if (getSignType() == 606) {
            listTitle.setText(getResources().getString(R.string.location_custom_title));
        } else {
            listTitle.setText(getResources().getString(R.string.location_defult_title));
        }
    }

    private void hideListViews() {
        if (refreshLayout != null) refreshLayout.setVisibility(View.GONE);
        if (poiErrorView != null) poiErrorView.setVisibility(View.GONE);
        // Unlike the two lines above, this has no null check and needs sign_time in the layout.
        signTimeText.setVisibility(View.GONE);
    }

    @Override
    public void showSignForm() {
        outSignErrorHint.setText(null);
        setControlsEnabled(true, false);
        searchView.setVisibility(View.VISIBLE);
        // Marks a pending sign so the next list load can show the success icon.
        signLayout.setOnClickListener(view -> {
            LocationSignActivity.this.waitingForSign = true;
            presenter.submitSignRequest();
        });
    }

    @Override
    public void showSignError() {
        setControlsEnabled(false, false);
        // With sign type 606 the search bar stays visible after a failed sign.
        if (getSignType() != 606) searchView.setVisibility(View.GONE);
        outSignErrorHint.setText(presenter.getTimeText());
    }

    @Override
    public void showSignList(List<PoiWrapper> pois, int offset) {
        this.updateList(pois, offset);
        this.updateEmptyState(pois, offset);
        if (outSignLayout != null) outSignLayout.setVisibility(View.GONE);
    }

    private void updateEmptyState(List<PoiWrapper> pois, int offset) {
        // Only type 604 swaps the list for the error view, and only when the first page (offset 0)
        // is empty; tapping that view submits the sign through poiErrorLayout.
        if (getSignType() == 604) {
            if (MiscUtils.isCollectionEmpty(pois) && offset == 0) {
                refreshLayout.setVisibility(View.GONE);
                poiErrorView.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                poiErrorView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void moveToLocation(LatLng target) {
        presenter.updateMapLayers(target);
    }

    @Override
    public int getSignType() {
        // The only two values this method returns.
        return presenter.isSignPlaceValid() ? 606 : 604;
    }

    /**
     * Called by PermissionHelper once request 114 is granted.
     */
    @PermissionGranted(114)
    public void onLocationPermissionGranted() {
        this.presenter.refreshSignState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusSearchSign(LocationSignEvent event) {
        // fromSearch is passed as the stop flag, so results from a search never trigger
        // loadNextPage.
        this.onListLoaded(event.fromSearch);
        if (!presenter.isLocationOptional()) {
            // A sign is pending only when the list is hidden and the out-sign panel is showing,
            // which is the layout showOutSignView sets up.
            waitingForSign = refreshLayout.getVisibility() == View.GONE && outSignLayout.getVisibility() == View.VISIBLE;
            presenter.startSignTimeout();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCustomSignAddress(CustomAddressEvent event) {
        // changed with a null address reloads the default sign places, and changed with an address
        // searches around it; both then reset the layout and repeat the full setup. A selection
        // without a change only sets the place and refreshes location.
        if (event.changed) {
            if (event.address == null) {
                presenter.loadSignPlaces();
            } else {
                presenter.searchPoi(event.address);
            }
            resetLayout();
            reloadSignData();
        } else if (event.isSelected) {
            presenter.setSelectedPlace(event.locationItem);
            refreshLocation();
        }
    }

    private void resetLayout() {
        outSignLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        successIcon.setVisibility(View.GONE);
    }

    private void reloadSignData() {
        // Repeats the initPresenter and bindData setup on the existing presenter; passing null to
        // setDataList empties the list before locating starts again.
        lastLocationEnabled = presenter.isGpsEnabled();
        presenter.checkNetwork();
        presenter.setNetworkOk(false);
        presenter.initSignHelper();

        signAdapter.setSignType(getSignType());
        signAdapter.setDataList((List) null);    // 清空数据
        presenter.startLocating();
        this.presenter.refreshSignState();
    }

    @Override
    protected void onDestroy() {
        LoadingDialog.dismiss();
        // Frees the badge bitmap held by the list decoration.
        this.itemDecoration.recycleBitmap();
        EventBus.getDefault().unregister(this);
        this.presenter.onDestroy();
        // Restores the network flag that initPresenter and reloadSignData set to false.
        this.presenter.setNetworkOk(true);
        LocationStore.getInstance().clearInstance();
        super.onDestroy();
        presenter.stopLocating();
        // Pairs with the registration in onCreate.
        getContentResolver().unregisterContentObserver(locationObserver);
    }

    @Override
    public void onBackPressed() {
        // Removes map overlays before leaving.
        if (map != null) map.clear();
        super.onBackPressed();
        finish();
    }
}
