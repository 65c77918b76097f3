package cn.telvobex.feep.location.service;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.LocationLocusResponse;
import cn.telvobex.android.protocol.entity.LocationRequest;
import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.android.shared.utility.DateUtils2;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.location.LocationPermissionActivity;
import cn.telvobex.feep.location.bean.AutoUploadSetting;
import cn.telvobex.feep.location.bean.LocationWorkingTimes;
import cn.telvobex.feep.location.bean.LocusLoader;
import cn.telvobex.feep.location.util.LocationHelper;

import com.amap.api.location.AMapLocation;

/**
 * Background service that uploads the device location on a working-time schedule loaded by
 * LocusLoader. It stops itself once the window ends.
 */
public class LocationService extends Service {

    private AutoUploadSetting uploadSetting;
    private long stopTimeMillis;
    private LocationHelper amapLocator;

    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;

    /**
     * actionCode 102 loads the working time first. Any other value, including the alarm intent
     * without extras, reschedules from the setting held in memory.
     */
    public static void startWithAction(Context context, int action) {
        Intent serviceIntent = new Intent(context, LocationService.class);
        serviceIntent.putExtra("actionCode", action);
        context.startService(serviceIntent);
    }

    public static void stopTracking(Context context) {
        context.stopService(new Intent(context, LocationService.class));
    }

    LocationHelper.LocationCallback locationCallback = new LocationHelper.LocationCallback() {
        @Override
        public void onLocationSuccess(AMapLocation aMapLocation) {

            // The end time is checked on every fix, so uploads stop at the first fix after
            // stopTimeMillis.
            if (System.currentTimeMillis() > stopTimeMillis) {
                stopSelfNow();
            } else {
                uploadLocation(aMapLocation);
            }

        }

        @Override
        public void onLocationFailed() {

            if (System.currentTimeMillis() > stopTimeMillis) {
                stopSelfNow();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // This PendingIntent restarts the service with no actionCode, so the alarm path lands in
        // scheduleUpload.
        alarmIntent = PendingIntent.getService(this, 100, new Intent(this, LocationService.class), PendingIntent.FLAG_UPDATE_CURRENT);

        if (amapLocator == null) {
            amapLocator = new LocationHelper(getApplicationContext());
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A sticky restart delivers a null intent, and nothing is scheduled then.
        if (intent != null) {
            int action = intent.getIntExtra("actionCode", -1);
            if (action == 102) {
                startLocusReport();
            } else {
                scheduleUpload(uploadSetting);
            }
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (amapLocator != null) {
            amapLocator.stopIntervalLocation();
        }

        // Cancel the pending start so a stopped service is not woken again.
        alarmManager.cancel(alarmIntent);
    }

    private void uploadLocation(AMapLocation location) {
        if (getNetworkClient() == null) return;

        if (location == null) return;
        String userId = PreferenceHelper.get("USER_ID", "");
        // Without a user id there is no upload, and the location is dropped.
        if (TextUtils.isEmpty(userId)) return;

        LocationRequest request = new LocationRequest();
        request.setAddress(location.getAddress());
        request.setSendType("3");
        request.setLatitude(location.getLatitude() + "");
        request.setLongitude(location.getLongitude() + "");
        request.setName(location.getStreet());
        request.setAccessToken(CoreConfig.getDeviceToken());
        request.setUserId(userId);

        // No callback is passed, so the upload result is not checked.
        NetworkManager.getInstance().sendRequest(request, null);
    }

    LocusLoader.LocusCallback locusLoadCallback = new LocusLoader.LocusCallback() {
        @Override
        public void onLocusLoaded(LocationLocusResponse entity, FEEnum.LocationType type) {
            if (type == FEEnum.LocationType.LocationWorkingTime && !MiscUtils.isCollectionEmpty(entity.getWorkingTimes())) {
                LocationWorkingTimes workingTimes = entity.getWorkingTimes().get(0);
                // If eachTime is missing or "0", or beTime is missing, tracking ends.
                if (!TextUtils.isEmpty(workingTimes.getEachTime()) && !"0".equals(workingTimes.getEachTime())
                        && !TextUtils.isEmpty(workingTimes.getBeTime())) {

                    // 格式为 "开始,结束"，两段都需要
                    String[] belongTime = workingTimes.getBeTime().split(",");
                    if (belongTime.length < 2) {
                        stopSelfNow();
                    } else {
                        AutoUploadSetting setting = new AutoUploadSetting();
                        // eachTime is in minutes, so 5 becomes 300000 ms. A non-numeric value
                        // throws NumberFormatException here.
                        setting.interval = Integer.valueOf(workingTimes.getEachTime()) * 60 * 1000;
                        // serverTime comes from serviceTime, windowStart and windowEnd from the two
                        // beTime parts, and deviceTime from the device clock at load time.
                        // scheduleUpload works with their differences.
                        setting.serverTime = DateUtils2.parseDate(workingTimes.getServiceTime()).getTime();
                        setting.windowStart = DateUtils2.parseDate(belongTime[0]).getTime();
                        setting.windowEnd = DateUtils2.parseDate(belongTime[1]).getTime();
                        setting.deviceTime = System.currentTimeMillis();

                        // If serviceTime is already past the end of the window, there is nothing
                        // left to track.
                        if (setting.serverTime > setting.windowEnd) {
                            stopSelfNow();
                        } else if (uploadSetting == null || uploadSetting.interval != setting.interval || uploadSetting.windowStart != setting.windowStart || uploadSetting.windowEnd != setting.windowEnd) {
                            uploadSetting = setting;
                            scheduleUpload(uploadSetting);
                        }

                    }
                } else {
                    stopSelfNow();
                }
            } else {
                stopSelfNow();
            }
        }

        @Override
        public void onLocusFailed(Throwable error, String message) {

        }
    };

    public void startLocusReport() {
        boolean isReport = PreferenceHelper.get("LOCATION_LOCUS_IS_REPORT", true);
        String userId = PreferenceHelper.get("USER_ID", "");
        if (!isReport || TextUtils.isEmpty(userId)) {
            stopSelfNow();
            return;
        }

        if (getNetworkClient() != null) {
            LocusLoader locusLoader = new LocusLoader(this);
            locusLoader.setListener(locusLoadCallback);
            locusLoader.requestWorkingTime();
        }
    }

    private void scheduleUpload(AutoUploadSetting setting) {
        // With no setting, for example when the service was recreated and has not loaded one, the
        // service stops.
        if (setting == null) {
            stopSelf();
            return;
        }

        // Without fine location permission, open the permission screen after five seconds and
        // leave the schedule untouched. The service keeps running.
        if (!PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {// 需要定位权限
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Intent permissionIntent = new Intent(LocationService.this, LocationPermissionActivity.class);
                permissionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(permissionIntent);
            }, 5 * 1000);
            return;
        }

        // Clear any earlier location loop and alarm so only one schedule is active.
        if (amapLocator != null) {
            amapLocator.stopIntervalLocation();
        }
        alarmManager.cancel(alarmIntent);

        long nextTriggerLocation;
        // The start offset windowStart - serverTime is carried onto the device clock: a start 1 h
        // after serviceTime gives deviceTime + 1 h. A start that has already passed triggers now.
        if (setting.windowStart < setting.serverTime) {
            nextTriggerLocation = System.currentTimeMillis();
        } else {
            nextTriggerLocation = setting.deviceTime + (setting.windowStart - setting.serverTime);
        }

        // The end is likewise deviceTime + (windowEnd - serverTime). The callbacks stop the service
        // after it.
        stopTimeMillis = setting.deviceTime + (setting.windowEnd - setting.serverTime);
        if (System.currentTimeMillis() >= nextTriggerLocation) {
            amapLocator.startIntervalLocation(uploadSetting.interval, locationCallback);
        } else {
            // From KitKat on, set() may be delivered late, so setExact keeps the start on time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextTriggerLocation, alarmIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, nextTriggerLocation, alarmIntent);
            }
        }

    }

    private void stopSelfNow() {
        stopSelf();
    }

    private NetworkManager getNetworkClient() {
        NetworkManager networkManager;
        // If getInstance throws, the client is rebuilt from the stored user's server settings and
        // getInstance is called again.
        try {
            networkManager = NetworkManager.getInstance();
        } catch (Exception e) {
            UserBean userBean = UserInfoTableUtils.find();

            String serverAddress = userBean.getServerAddress();
            String serverPort = userBean.getServerPort();
            boolean isHttps = userBean.isHttps();
            new NetworkManager.NetworkClientBuilder(getApplication())
                    .setServerAddress(serverAddress)
                    .setServerPort(serverPort)
                    .setHttps(isHttps)
                    .setSessionId(CoreConfig.getSessionProvider().getSessionId())
                    .build();
            networkManager = NetworkManager.getInstance();
        }
        return networkManager;
    }

}
