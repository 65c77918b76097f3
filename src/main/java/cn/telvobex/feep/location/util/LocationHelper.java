/*
 * Wraps the AMap location client in two modes: a one-shot high-accuracy fix with address, and a
 * repeating fix at a given interval. Each mode has its own client, locationClient or watchClient,
 * while clientOption is shared and replaced by whichever mode was set up last. Both modes prefer
 * GPS when no network is available at setup time. Both report a failure for a null result or a
 * non-zero error code. Repeated successes are throttled through lastCallbackTime.
 */
package cn.telvobex.feep.location.util;

import android.content.Context;
import android.location.LocationManager;

import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.util.DeviceUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

public class LocationHelper {

    private Context context;
    private AMapLocationClient locationClient, watchClient;
    private AMapLocationClientOption clientOption;

    private long lastCallbackTime; // 上次回调时间，限制3秒内只回调一次

    public interface LocationCallback {

        void onLocationSuccess(AMapLocation location);

        void onLocationFailed();
    }

    public LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * 获取GPS是否开启
     */
    public boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void startSingleLocation(LocationCallback callback) {
        // The client and listener are built on the first call and again after a successful fix.
        // Other calls reuse the callback captured then and the network check made then.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            clientOption = new AMapLocationClientOption();
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            clientOption.setOnceLocation(true);

            // The GPS-first choice is made once, when the client is built, and not again on later
            // calls that reuse it.
            if (!DeviceUtil.isNetworkAvailable(context)) clientOption.setGpsFirst(true);
            clientOption.setNeedAddress(true);
            locationClient.setLocationOption(clientOption);
            locationClient.setLocationListener(aMapLocation -> {
                if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                    Logger.logVerbose("自动定位", "-->>>>定位失败");
                    callback.onLocationFailed();
                } else {
                    Logger.logVerbose("自动定位", "-->>>>定位成功：");
                    callback.onLocationSuccess(aMapLocation);
                    locationClient.onDestroy();
                    locationClient = null;
                }
            });
        }
        // Starts the client on every call, whether it was just built or reused after a failure.
        locationClient.startLocation();
    }

    public void stopSingleLocation() {
        // Only stops the one-shot client without destroying it, so the next startSingleLocation
        // call reuses it.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }


    /**
     * 开启一定时间间隔获取定位服务
     */
    public void startIntervalLocation(long interval, LocationCallback callback) {
        // The watch client is reused across calls, but its options are rebuilt each time, so a new
        // interval or network state applies on restart.
        if (watchClient == null) {
            watchClient = new AMapLocationClient(context);
        }
        clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setNeedAddress(true);
        clientOption.setOnceLocation(false);
        clientOption.setInterval(interval);
        if (!DeviceUtil.isNetworkAvailable(context)) clientOption.setGpsFirst(true);

        watchClient.setLocationOption(clientOption);
        watchClient.startLocation();
        Logger.logVerbose("自动定位", "-->>>>定位请求");

        // Reset so that the first success after each start is delivered at once.
        lastCallbackTime = 0;
        // Replacing the listener on each call means only the latest callback receives results.
        watchClient.setLocationListener(aMapLocation -> {
            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                Logger.logVerbose("自动定位", "-->>>>定位失败");
                callback.onLocationFailed();
            } else {
                // 3秒内只回调一次定位成功
                if (System.currentTimeMillis() - lastCallbackTime >= 3000L) {
                    lastCallbackTime = System.currentTimeMillis();
                    Logger.logVerbose("自动定位", "-->>>>定位成功");
                    callback.onLocationSuccess(aMapLocation);
                }
            }
        });
    }

    /**
     * 停止间隔定位
     */
    public void stopIntervalLocation() {
        // Destroys the client, so the next interval start builds a new one.
        if (watchClient != null) {
            watchClient.stopLocation();
            watchClient.onDestroy();
            watchClient = null;
        }
    }
}
