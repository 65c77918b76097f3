/*
 * Drives the location sign screen: it takes positions and POI results from the locator, checks
 * them against the sign rules held by the state manager, and turns a tap on the sign button into a
 * LocationRequest for the sign requester. The host context is cast to the screen view and to an
 * Activity, so it must be both. A user position arrives through showCenter and is compared with
 * the sign point, which comes from the chosen cached place for type 606 and from the state manager
 * for other types. The result picks between a nearby search, the sign form and the sign error
 * view. The requesting flag guards against repeated submits until a dialog, an early exit or the
 * host clears it. Delayed messages on a main-looper handler carry the search error, network error
 * and sign timeout back to the UI thread.
 */
package cn.telvobex.feep.location.presenter2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.android.protocol.entity.LocationRequest;
import cn.telvobex.feep.event.LocationHistoryEvent;
import cn.telvobex.feep.commonality.MainMenuRecyclerViewActivity;
import cn.telvobex.feep.core.dialog.MessageDialog;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.DeviceUtil;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.location.contract.LocationSignContract;
import cn.telvobex.feep.location.contract.PoiSearchContract;
import cn.telvobex.feep.location.contract.PoiSelectContract;
import cn.telvobex.feep.location.contract.ShareContract;
import cn.telvobex.feep.location.contract.SignStateManager;
import cn.telvobex.feep.location.bean.LocationItem;
import cn.telvobex.feep.location.bean.LocationTag;
import cn.telvobex.feep.location.bean.PoiWrapper;
import cn.telvobex.feep.location.bean.SignInfo2;
import cn.telvobex.feep.location.bean.SignStatus;
import cn.telvobex.feep.location.widget.LocationChooseDialog;
import cn.telvobex.feep.location.widget.LocationDetailDialog;
import cn.telvobex.feep.location.widget.SignSuccessDialog;
import cn.telvobex.feep.location.presenter.DefaultLocationLocator;
import cn.telvobex.feep.location.presenter.WorkingTimePresenter;
import cn.telvobex.feep.location.service.LocationService;
import cn.telvobex.feep.location.util.DistanceFormatter;
import cn.telvobex.feep.location.util.LocationCache;
import cn.telvobex.feep.location.util.LocationStore;
import cn.telvobex.feep.location.util.MapLayerController;
import cn.telvobex.feep.location.util.PoiDistanceFilter;
import cn.telvobex.feep.location.util.SensorRotationListener;
import cn.telvobex.feep.location.util.WorkTimer;
import cn.telvobex.feep.location.views.LocationSearchPoiActivity;
import cn.telvobex.feep.location.views.OnSiteSignActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.PoiItem;
import com.google.gson.reflect.TypeToken;
import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到数据、业务逻辑
 */
public class LocationSignPresenter implements LocationSignContract.SignPresenterView,
        PoiSearchContract.PoiSearchView, ShareContract.ShareView, SignStateManager.SignStateCallback,
        PoiSelectContract.PoiSelectView {

    /**
     * Message codes handled by the handler below; they are local to this class and only need to
     * differ from each other.
     */
    private static final int MESSAGE_NETWORK_ERROR = 101;
    private static final int MESSAGE_LOACATION_TIME_OUT = 1013;
    private static final int MSG_SEARCH_ERROR = 2103;

    private LocationSignContract.SignView mainView;
    private PoiSearchContract locator;
    private cn.telvobex.feep.location.presenter.LocationSignPresenter signRequester;
    private WorkTimer addressHelper;
    private SignStateManager stateManager;
    private SensorRotationListener markerController;
    /**
     * For type 606 this place supplies the sign name, address and coordinates; it is set by
     * loadSignPlaces or setSelectedPlace and may stay null.
     */
    private LocationItem selectedPlace; // 地点选择时选中的某个签到地点对象
    private PoiItem selectedPoi;
    /**
     * Last distance passed to applyDistance; stays 0 until then, which getTimeText reports as
     * time-over and updateMapLayers treats as too close for a route line.
     */
    private float distance;
    private MapLayerController mapController;
    private SignSuccessDialog successDialog;

    private Context context;
    private View bottomView;

    /**
     * Read once from the host intent's "robot_start" extra and passed on to the POI search page,
     * the sign data and the history load.
     */
    private boolean robotStart = false;
    /**
     * Starts true, so a delayed search error is dropped unless setLoadingVisible(false) has marked
     * a search as running.
     */
    private boolean searchFinished = true;
    /**
     * Null until the first showCenter; isSignBlocked treats null as blocked, and buildSignData
     * reads it without a check.
     */
    private LatLng userLatLng = null;
    // 避免用户频繁点击签到按钮
    private boolean requesting = false;
    private boolean networkOk = false;

    /**
     * Bound to the main looper, so messages posted from checkNetwork's worker thread are handled
     * on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A search error is shown only if the search is still unfinished when the delay ends.
            // A setLoadingVisible(true) in the meantime suppresses the toast.
            if (msg.what == MSG_SEARCH_ERROR && !searchFinished) {
                showSearchError((int) msg.obj);
            } else if (msg.what == MESSAGE_NETWORK_ERROR) {
                onNetworkError();
            } else if (msg.what == MESSAGE_LOACATION_TIME_OUT) {
                onLocationTimeout();
            }
        }
    };

    /**
     * Builds the locator, state manager, sign requester and timer with this presenter as their
     * callback; the context must implement SignView and be an Activity, or the casts here and in
     * readRobotStart throw.
     */
    public LocationSignPresenter(Context context, AMap map) {
        this.context = context;
        this.mainView = (LocationSignContract.SignView) context;

        this.locator = new DefaultLocationLocator(context, this);
        this.stateManager = new WorkingTimePresenter(context, this);
        this.signRequester = new cn.telvobex.feep.location.presenter.LocationSignPresenter(context, this);
        this.addressHelper = new WorkTimer(this);

        readRobotStart();
        mapController = new MapLayerController(this.context, map, markerController);
    }

    /**
     * 读取数据，是否为小助手启动
     */
    private void readRobotStart() {
        // A context that is not an Activity throws ClassCastException here.
        Activity activity = (Activity) context;
        if (activity.getIntent() != null) {
            robotStart = activity.getIntent().getBooleanExtra("robot_start", false);
        }
    }

    @Override
    public void checkNetwork() {
        // The check runs on a new thread; only a failed result is posted, and onNetworkError still
        // drops it when setNetworkOk(true) has been called.
        new Thread(() -> {
            boolean result = DeviceUtil.isNetworkConnected();
            if (!result) {
                // 网络错误
                handler.sendEmptyMessage(MESSAGE_NETWORK_ERROR);
            }
        }).start();
    }

    @Override
    public void setLoadingVisible(boolean finished) {
        // Feeds the search-error check in the handler: false means a search is running, so a
        // pending error message will show.
        this.searchFinished = finished;
    }

    @Override
    public void setNetworkOk(boolean networkOk) {
        this.networkOk = networkOk;
    }

    @Override
    public void setShareEnabled(boolean requesting) {
        // Despite the name this writes the submit guard; passing false lets the next
        // submitSignRequest or POI click through.
        this.requesting = requesting;
    }

    @Override
    public void setSelectedPlace(LocationItem location) {
        this.selectedPlace = location;
    }

    @Override
    public void setSearchKeyword(String locationKey) {
        addressHelper.start(locationKey);
    }

    @Override
    public String formatTime(long currentSignTime) {
        return stateManager.getWorkTimeText(currentSignTime);
    }

    @Override
    public void setPageNo(int errorCode) {
        // Posts the error code with a 3000 ms delay; if the search is still unfinished when it
        // fires, showSearchError runs, and code 0 also clears the list.
        Message message = handler.obtainMessage();
        message.what = MSG_SEARCH_ERROR;
        message.obj = errorCode;
        handler.sendMessageDelayed(message, 3000);
    }

    /**
     * 设置 BottomView
     */
    @Override
    public void setBottomView(View bottomView) {
        this.bottomView = bottomView;
    }

    /**
     * 刷新打卡状态
     */
    @Override
    public void refreshSignState() {
        // Reloads the sign state for the type the view reports.
        this.stateManager.loadLocus(getSignType());
    }

    /**
     * 开启定位服务
     */
    @Override
    public void startLocationService() {
        LocationService.startWithAction(context, 102);
    }

    @Override
    public void onTagSelected(LocationTag signTag) {
        // Nothing is shown while the state manager reports working time unavailable.
        if (stateManager.isWorkingTimeUnavailable()) return;

        if (signTag != null) {
            if (isOnSite()) {
                // Pads each field to two digits, so hour 9, minute 5, second 0 shows as
                // "09:05:00".
                mainView.showCurrentTime(signTag.date, String.format("%02d:%02d:%02d",
                        signTag.hour, signTag.minute, signTag.second));
            } else {
                mainView.showLocationInfo(signTag);
            }

            mainView.updateNextTime(addressHelper.getElapsedMillis());
        }
    }

    private void onNetworkError() {
        // A network error is ignored once the host has reported the network as working.
        if (networkOk) return;
        if (LoadingDialog.isShowing()) LoadingDialog.dismiss();
        ToastUtil.showToast(context.getResources().getString(R.string.lbl_retry_network_connection));
    }

    private void onLocationTimeout() {
        // Runs 6000 ms after startSignTimeout: it clears the list, hides the bottom view and
        // recomputes whether signing is allowed.
        mainView.clearList();
        if (bottomView != null && bottomView.getVisibility() == View.VISIBLE) {
            bottomView.setVisibility(View.GONE);
        }
        updateSignState();
    }

    private void updateSignState() {
        // When signable and not closed, the state is reloaded; otherwise the button is re-enabled
        // directly, so the screen never stays locked after a timeout.
        if (isSignTime() && !stateManager.isWorkingTimeUnavailable()) {
            refreshSignState();
        } else {
            stateManager.setSignable(true);
            mainView.setActionEnabled(true);
        }
    }

    /**
     * 显示搜索错误提示信息
     */
    private void showSearchError(int errorCode) {
        // The toast shows for any error code; only code 0 also empties the list.
        ToastUtil.showToast(context.getResources().getString(R.string.location_custiom_search_error));

        if (errorCode == 0 && mainView != null) {
            // 如果不能从高德获取位置信息，清空数据
            mainView.showSignList(null, 0);
        }
    }

    @Override
    public void startLocation() {
        mainView.refreshLocation();
    }

    /**
     * 显示时间布局
     */
    @Override
    public void showLocationHint() {
        mainView.setTimeLayoutVisibility(View.VISIBLE);
    }

    @Override
    public void onSignStarted() {
        mainView.refreshSignData();
    }

    @Override
    public void setSignButtonEnabled() {
        mainView.setActionEnabled(true);
    }

    @Override
    public void submitSignRequest() {
        // While a request is in flight a second tap is ignored, unless the state manager reports
        // closed. The flag is released on each early exit in checkAndSendRequest, in submitSign,
        // by the photo dialog's cancel, or through setShareEnabled.
        if (requesting && !stateManager.isWorkingTimeUnavailable()) return;
        requesting = true;

        // For type 606 the coordinates, address and name come from the selected place, giving
        // empty strings when none is selected; other types read them from the state manager.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setLatitude(getLatitudeText());
        locationRequest.setLongitude(getLongitudeText());
        locationRequest.setAddress(getSignAddress());
        locationRequest.setName(getSignName());

        dispatchRequest(locationRequest);
    }

    @Override
    public void startSignTimeout() {
        // 请求超时后恢复签到按钮
        mainView.setActionEnabled(false);
        // Blocks the button and sign state at once, so the timeout message is what re-enables them
        // if nothing else does first.
        stateManager.setSignable(false);
        handler.sendEmptyMessageDelayed(MESSAGE_LOACATION_TIME_OUT, 6000);
    }

    @Override
    public void loadSignPlaces() {
        // Only type 606 reads cached places; when several are marked default the last one in the
        // list wins, and with none the previous selection stays.
        if (getSignType() == 606) {
            List<LocationItem> locationItems = LocationCache.loadLocations();
            if (!MiscUtils.isCollectionEmpty(locationItems)) {
                for (LocationItem item : locationItems) {
                    if (item == null) continue;
                    if (item.isDefault) {
                        selectedPlace = item;
                    }
                }
            }
        }
    }

    /**
     * 发送签到请求
     */
    private void submitPoiRequest(PoiItem selected) {
        LocationRequest locationRequest = new LocationRequest();
        // Coordinates are sent as decimal strings, and the address joins city name and snippet
        // with no separator.
        locationRequest.setLatitude(selected.getLatLonPoint().getLatitude() + "");
        locationRequest.setLongitude(selected.getLatLonPoint().getLongitude() + "");
        locationRequest.setAddress(selected.getCityName() + selected.getSnippet());
        locationRequest.setName(selected.getTitle());

        dispatchRequest(locationRequest);
    }

    private void selectPoi(PoiItem selected) {
        // 避免用户频繁点击签到按钮
        if (requesting && !stateManager.isWorkingTimeUnavailable()) return;
        requesting = true;

        // Stored before sending so buildSignData and getSelectedPoi can hand the chosen POI on to
        // the requester.
        this.selectedPoi = selected;
        submitPoiRequest(selected);
    }

    @Override
    public void onLocatorStopped() {
        locator.loadNextPage();
    }

    @Override
    public void stopLocating() {
        locator.stop();
    }

    @Override
    public void refreshLocator(boolean showLoading) {
        locator.refreshWithLoading(showLoading);
    }

    @Override
    public void searchPoi(String keyword) {
        locator.searchKeyword(keyword);
    }

    @Override
    public boolean isGpsEnabled() {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Returns false when the system gives no location manager.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void showGpsDisabled() {
        // 检测GPS状态，是否要转定位
        if (!isGpsEnabled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(context.getResources().getString(R.string.lbl_text_open_gps));
            builder.setPositiveButton(context.getResources().getString(R.string.lockpattern_confirm_button_text), (dialog, which) -> {
                mainView.openLocationSettings();
            });
            builder.setNeutralButton(context.getResources().getString(R.string.cancel_group_chat), (dialog, which) -> dialog.dismiss());
            builder.show();
        } else {
            locator.refresh();
        }
    }

    @Override
    public void showCenter(LatLng latLng) {
        // The position is stored first, because getSignLatLng, isSignBlocked and buildSignData all
        // depend on it.
        userLatLng = latLng;

        // The selected place is pushed to the state manager before the range check so both use the
        // same sign point.
        stateManager.applyLocationItem(getSignType(), selectedPlace);

        // 计算距离
        float distance = PoiDistanceFilter.calculateDistance(userLatLng, getSignLatLng(), getRadius());
        // Gives the distance to the state manager before choosing a branch, so its range state is
        // current either way.
        stateManager.checkRange(distance, getSignType());

        // Multi-sign, no user position, or a radius of 0 or less skips the distance display; a
        // nearby search runs and the button is enabled.
        if (isSignBlocked()) {
            searchNearby();
            stateManager.setSignable(true);
            mainView.setActionEnabled(true);
        } else {
            handleDistance(distance);
        }
    }

    @Override
    public boolean isOnSite() {
        return stateManager.isMultiSign();
    }

    @Override
    public boolean isWithinSignTime() {
        return stateManager.isTimeLimited();
    }

    @Override
    public void showProgress() {
        // 取消加载动画
        mainView.setRefreshing(false);
    }

    @Override
    public void showError() {
        LoadingDialog.dismiss();
    }

    @Override
    public void moveToCenter(LatLng latLng) {
        mainView.onCenterChanged(latLng);
        mainView.moveToLocation(latLng);
    }

    @Override
    public void selectPoi(PoiWrapper poiWrapper) {
        mainView.onLocationItemSelected(poiWrapper);
    }

    @Override
    public void showPoiList(List<PoiWrapper> pois, int updatePage) {
        mainView.showSignList(pois, updatePage);
    }

    @Override
    public void showPoiResult(List<PoiItem> pois, int updatePage) {
        // Multi-sign results are first filtered with a limit of 500 and wrapped without a
        // distance; other types get a distance to the sign point within the rule radius.
        if (stateManager.isMultiSign()) {
            PoiDistanceFilter.filterByDistance(pois, getSignType(), 500);
            mainView.showSignList(PoiDistanceFilter.toWrappers(pois), updatePage);
        } else {
            mainView.showSignList(PoiDistanceFilter.toWrappersWithDistance(pois, getSignLatLng(), getRadius()), updatePage);
        }
    }

    /**
     * 打卡结果提示
     */
    @Override
    public void showShareInfo(String code, String message) {
        // Code "0" reports the list as loaded, code "2" opens the photo dialog prefixed with the
        // server message, and any other code just shows the message.
        if ("0".equals(code)) {
            mainView.onListLoaded(false);

        } else if ("2".equals(code)) {
            // 拍照及确定手动选择地点
            showPhotoDialog(message);
        } else {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void showLocation(LocationHistoryEvent event) {
        // The dialog is kept in a field so onStop can dismiss it when the screen stops.
        successDialog = new SignSuccessDialog()
                .setTitle(event.name)
                .setContent(event.location)
                .setSignTime(event.time)
                .setReserved1(event.status)
                .setReserved2(event.remark);
        successDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "LocationSignSuccessDialog");
    }

    private void handleDistance(float distance) {
        // Types 602 and 605 look for nearby POIs instead of showing the distance-based sign view.
        if (getSignType() == 602 || getSignType() == 605) {
            searchNearby();
        } else {
            applyDistance(distance);
        }
    }

    @Override
    public void submitSign() {
        // 是否在打卡时间内
        if (!stateManager.isTimeLimited()) {
            // The guard is released here because no request is sent on this path.
            requesting = false;
            ToastUtil.showToast(context.getResources().getString(R.string.location_time_overs));
            return;
        }

        // Passes whether signing is allowed now along with the full sign data built from the
        // current position and state.
        signRequester.startSignFromResult(isSignTime(), buildSignData());
    }

    /**
     * 检查：点击签到之后
     */
    private void dispatchRequest(LocationRequest locationRequest) {
        // Outside signing goes straight to the photo check and send, skipping the working-time
        // checks below.
        if (stateManager.isOutside()) {
            sendLocationRequest(locationRequest);
            return;
        }

        checkAndSendRequest(locationRequest);
    }

    /**
     * 签到前的状态检查
     */
    private void checkAndSendRequest(LocationRequest locationRequest) {
        // With no working times set, the guard is released and nothing is sent.
        if (stateManager.isWorkingTimesEmpty()) {
            requesting = false;
        } else if (!stateManager.isTimeLimited()) {
            requesting = false;
            ToastUtil.showToast(context.getResources().getString(R.string.location_time_overs));
        } else {
            // A required confirmation swaps the request for the photo dialog; its confirm button
            // starts the sign with built sign data.
            if (stateManager.needsConfirm()) {
                requesting = false;
                showPhotoDialog("");
            } else {
                // Type and forced flag are set only on this path; the outside path sends the
                // request without them.
                locationRequest.setSendType(stateManager.getWorkingType());
                locationRequest.setForced(stateManager.isForced());
                startSignTimeout();
                // 正常流程完成，发送请求
                signRequester.submitLocationRequest(locationRequest);
            }
        }
    }

    /**
     * 打卡之前检查：是否需要拍照
     */
    private void sendLocationRequest(LocationRequest locationRequest) {
        // Stops the pull-to-refresh spinner before a dialog or loading indicator is shown over it.
        mainView.stopRefreshing();
        if (stateManager.needsConfirm()) {
            showPhotoDialog("");
        } else {
            // Type 602 sends without the blocking loading dialog; every other type shows it until
            // applyDistance or showError dismisses it.
            if (getSignType() != 602) {
                LoadingDialog.show(context);
            }
            startSignTimeout();
            signRequester.submitLocationRequest(locationRequest);
        }
    }

    /**
     * 打开拍照弹框，是否需要拍照
     */
    private void showPhotoDialog(String errorMessage) {
        // Joins a non-empty message and the photo prompt with a comma, for example
        // "message,prompt"; an empty message gives just the prompt.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(errorMessage)) {
            builder.append(errorMessage).append(",");
        }
        builder.append(context.getResources().getString(R.string.location_need_photo));

        new MessageDialog.Builder(context)
                .setTitle((String) null)
                .setContent(builder.toString())
                .setConfirmButton(null, dialog -> signRequester.startSign(buildSignData()))
                .setCancelButton(null, dialog -> requesting = false)
                .build()
                .show();
    }

    /**
     * 打卡所需的数据
     */
    private SignInfo2 buildSignData() {
        // Requires showCenter to have run first, since userLatLng is dereferenced directly.
        SignInfo2 data = new SignInfo2();
        data.poiItem = selectedPoi;
        data.stateManager = stateManager;
        data.latitude = userLatLng.latitude;
        data.longitude = userLatLng.longitude;
        data.robotStart = robotStart;
        data.signType = getSignType();
        // The sign time is the state manager's service time formatted by the timer.
        data.signTime = addressHelper.getFormattedTime(stateManager.getServiceTime());
        return data;
    }

    @Override
    public void sendSignStatus(boolean error) {
        signRequester.loadLocationHistory(error, robotStart);
    }

    @Override
    public void startLocating() {
        // Gives the locator the current sign type so its searches match that type.
        locator.setSignType(getSignType());
    }

    @Override
    public void openAttendanceMenu() {
        Intent intent = new Intent(context, MainMenuRecyclerViewActivity.class);
        intent.putExtra("menu_dialog_type", "attendance_dialog_menu");
        // Extra flags tell the menu page whether confirmation is required and whether signing is
        // allowed now.
        if (stateManager.needsConfirm()) {
            intent.putExtra("IS_LOCATION_SIGN_LEADER", true);
        }
        intent.putExtra("IS_LOCATION_SIGN_TIME", isSignTime());
        context.startActivity(intent);
    }

    @Override
    public String getTimeText() {
        // Returns the time-over text when outside the sign window for any type but 606, or when
        // the distance is 0, negative or NaN; for example 120 within the window is formatted as a
        // distance.
        if ((!isWithinSignTime() && !(getSignType() == 606)) || !(distance > 0)) {
            return context.getResources().getString(R.string.location_time_overs);
        }
        return DistanceFormatter.formatDistance(context, distance);
    }

    @Override
    public void initSignHelper() {
        // Type 604 never gets a listener, so startRobotHelper, onStop and onDestroy skip it
        // through the null check. Every other type registers there.
        if (getSignType() != 604) {
            markerController = new SensorRotationListener(context);
            markerController.register();
        }
    }

    private boolean isSignBlocked() {
        // Radius 0 or less counts as blocked, so a missing rule range never reaches the distance
        // check.
        return stateManager.isMultiSign() || userLatLng == null || getRadius() <= 0;
    }

    private void searchNearby() {
        // Searches with the multi-sign flag and the rule radius from the state manager.
        locator.searchWithRadius(stateManager.isMultiSign(), getRadius());
    }

    private boolean isOutOfRange(float distance) {
        // True only for a distance of 0 or less combined with the sign window, type 606 or a
        // closed state; for example distance 0 inside the window shows the sign form, while 35
        // shows the sign error.
        return distance <= 0
                && (isWithinSignTime() || getSignType() == 606
                || isLocationClosed());
    }

    /**
     * 上下班打卡时间
     */
    private boolean isSignTime() {
        return stateManager.isSignable();
    }

    /**
     * 打卡地点名称
     */
    @Override
    public String getSignName() {
        // Type 606 reads the selected place and falls back to an empty string when none is chosen;
        // other types use the state manager's name.
        return getSignType() == 606 ? selectedPlace == null ? "" : selectedPlace.title : stateManager.getPname();
    }

    private String getPlaceAddress() {
        return selectedPlace.poiId;
    }

    /**
     * 打卡地址
     */
    @Override
    public String getSignAddress() {
        return getSignType() == 606 ? selectedPlace == null ? "" : selectedPlace.address : stateManager.getPaddress();
    }

    /**
     * 需要打卡的位置
     */
    private LatLng getSignLatLng() {
        // Returns null for type 606 with no selected place; updateMapLayers and moveMapToSign
        // receive that value from here.
        return getSignType() == 606 ? selectedPlace == null ? null : new LatLng(selectedPlace.latitude, selectedPlace.longitude) : stateManager.getCenter();
    }

    /**
     * 当前位置的经纬度
     */
    private LatLng getUserLatLng() {
        return userLatLng;
    }

    /**
     * 打卡纬度
     */
    private String getLatitudeText() {
        return getSignType() == 606 ? selectedPlace == null ? "" : selectedPlace.latitude + "" : stateManager.getLatitude();
    }

    /**
     * 打卡经度
     */
    private String getLongitudeText() {
        return getSignType() == 606 ? selectedPlace == null ? "" : selectedPlace.longitude + "" : stateManager.getLongitude();
    }

    private int getSignType() {
        return mainView.getSignType();
    }

    private int getRadius() {
        return stateManager.getRange();
    }

    private boolean isLocationClosed() {
        return stateManager.isWorkingTimeUnavailable();
    }

    @Override
    public boolean isRobotStart() {
        return robotStart;
    }

    @Override
    public PoiItem getSelectedPoi() {
        return selectedPoi;
    }

    @Override
    public boolean hasLocation() {
        // Both name and address must be non-empty, so type 606 without a selected place reports no
        // location.
        return !TextUtils.isEmpty(getSignName()) && !TextUtils.isEmpty(getSignAddress());
    }

    @Override
    public boolean hasMultiplePlacesInList() {
        List<LocationItem> locationItems = LocationCache.loadLocations();
        // The cache is read even when the type is not 606; at least two cached places are needed
        // for true.
        return getSignType() == 606 && locationItems != null && locationItems.size() >= 2;
    }

    @Override
    public boolean isSignPlaceValid() {
        List<LocationItem> locationItems = LocationCache.loadLocations();
        // An empty or missing cache is invalid; a single place must also be non-null and marked
        // default before the rule flag is checked.
        if (MiscUtils.isCollectionEmpty(locationItems)) return false;
        if (locationItems.size() == 1) {
            LocationItem item = locationItems.get(0);
            return item != null && item.isDefault && hasSignRule();
        }
        return hasSignRule();
    }

    @Override
    public boolean isLocationOptional() {
        SignStatus status = LocationStore.getInstance().loadCurrentLocation();
        // No stored status is treated as optional.
        return status == null || status.optional;
    }

    private boolean hasSignRule() {
        SignStatus status = LocationStore.getInstance().loadCurrentLocation();
        // No stored status means no sign rule.
        return status != null && status.signRule;
    }

    @Override
    public void openOnSiteSign() {
        context.startActivity(new Intent(context, OnSiteSignActivity.class));
    }

    @Override
    public void onPoiClick(PoiItem poi) {
        // 把 POI 返回源页面
        if (getSignType() == 605) {
            finishWithPoi(poi);
        } else {
            selectPoi(poi);
        }
    }

    @Override
    public void openPoiSearch() {
        Intent intent = new Intent(context, LocationSearchPoiActivity.class);
        intent.putExtra("robot_start", isRobotStart());
        ((AppCompatActivity) context).startActivityForResult(intent, 1002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks run independently; an OK result with data for request 473 reports the sign
        // status with the photo error flag, then reloads the state.
        if (requestCode == 473 && resultCode == Activity.RESULT_OK && data != null) {
            boolean error = data.getBooleanExtra("take_photo_error", false);
            sendSignStatus(error);
            refreshSignState();
        }
        if (requestCode == 1002 && resultCode == 1030) {
            refreshSignState();
        }
    }

    @Override
    public void showLocationDialog() {
        LocationDetailDialog locationDialog = new LocationDetailDialog()
                .setTitle(getSignName())
                .setContent(getSignAddress())
                .setIconRes(R.drawable.icon_location);
        locationDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "location");
    }

    @Override
    public void showCustomSwitchDialog() {
        // Passes the selected place's POI id so the chooser can mark it.
        new LocationChooseDialog().setSelectedId(getPlaceAddress())
                .show(((AppCompatActivity) context).getSupportFragmentManager(), "LocationCustomSwitchDialog");
    }

    private void finishWithPoi(PoiItem data) {
        // A null POI or one whose id is already in the host intent's requested list leaves the
        // page open.
        if (data == null) return;
        if (isPoiIdRequested(data.getPoiId())) return;

        Intent intent = new Intent();
        // The POI is sent back as JSON under this key, and the page closes with RESULT_OK.
        intent.putExtra("reuslt_data", JsonHelper.getInstance().toJson(data));
        ((Activity) context).setResult(Activity.RESULT_OK, intent);
        ((Activity) context).finish();
    }

    @Override
    public void startRobotHelper() {
        // Re-registers the sensor listener created in initSignHelper, matching the unregister in
        // onStop.
        if (markerController != null) {
            markerController.register();
        }
    }

    @Override
    public void onStop() {
        if (markerController != null) {
            markerController.unregister();
        }

        // Dismisses the success dialog so it does not stay over the stopped screen.
        if (successDialog != null) successDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // Drops a pending sign timeout so it cannot act on the view after destruction.
        handler.removeMessages(MESSAGE_LOACATION_TIME_OUT);
        addressHelper.stop();
        if (markerController != null) {
            // The listener is nulled so later startRobotHelper and onStop calls skip it.
            this.markerController.setMarker((Marker) null);
            markerController = null;
        }
    }

    private void applyDistance(float distance) {
        // Stored for getTimeText and for the route-line check in updateMapLayers.
        this.distance = distance;

        // Ends the loading dialog shown by sendLocationRequest, whatever view follows.
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }

        // The out-sign view is shown first, then the form or the error view depending on
        // isOutOfRange.
        mainView.showOutSignView();

        if (isOutOfRange(distance)) {
            mainView.showSignForm();
        } else {
            mainView.showSignError();
        }
    }

    @Override
    public void updateMapLayers(LatLng latLng) {
        // Without a sign point there is nothing to draw.
        if (getSignLatLng() == null) return;

        try {
            // Layers are cleared and redrawn in order: radius circle, a route line when the last
            // distance exceeds 50, then radius and center marker; any exception is printed and the
            // drawing stops partway.
            mapController.clearSignLayer(getSignLatLng());
            mapController.drawRadius(getSignLatLng(), getRadius());
            if (distance > 50) {
                List<LatLng> points = new ArrayList<>();
                points.add(latLng);
                points.add(getSignLatLng());
                mapController.drawRoute(points);
            }
            mapController.setRadius(getRadius());
            mapController.setCenterMarker(latLng);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    @Override
    public void moveMapToSign() {
        mapController.moveToSign(getSignLatLng());
    }

    @Override
    public void drawPois(List<PoiWrapper> pois, int updatePage) {
        // 偏移地图只有在第一页
        if (updatePage == 0 && getSignType() != 606) {
            mapController.drawPois(getUserLatLng(), pois);
        }
    }

    private boolean isPoiIdRequested(String poiId) {
        Intent intent = ((Activity) context).getIntent();
        if (intent == null) return false;

        // The extra holds a JSON list of POI id strings; an empty or missing value means no
        // duplicates.
        String poiIds = ((Activity) context).getIntent().getStringExtra("requst_poi_ids");
        if (TextUtils.isEmpty(poiIds)) return false;

        List<String> ids = (List<String>) JsonHelper.getInstance()
                .fromJson(poiIds, new TypeToken<List<String>>() {}.getType());
        return isPoiDuplicate(poiId, ids);
    }

    private boolean isPoiDuplicate(String poiId, List<String> ids) {
        if (MiscUtils.isCollectionEmpty(ids)) return false;
        // A duplicate id shows a toast before returning true, so the caller only needs to stop.
        if (ids.contains(poiId)) {
            ToastUtil.showToast(context.getResources().getString(R.string.location_custom_error));
            return true;
        }
        return false;
    }

}
