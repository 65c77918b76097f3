// Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location): reports the last fix Android's LocationManager holds; with the address asked for, the fix carries the address of the nearest place in the search stand-in's places.json, and its name as the street.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

public class AMapLocationClient {
    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_FIX = 13;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private boolean destroyed;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            AMapLocationListener current = listener;
            if (current != null) current.onLocationChanged(locate());
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (destroyed) return;
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
        destroyed = true;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix == null) continue;
                if (option.isGpsFirst() && LocationManager.GPS_PROVIDER.equals(provider)) {
                    best = fix;
                    break;
                }
                if (best == null || fix.getTime() > best.getTime()) best = fix;
            }
        } catch (SecurityException e) {
            return failure(ERROR_NO_PERMISSION, e.getMessage());
        }
        if (best == null) return failure(ERROR_NO_FIX, "no location fix");
        AMapLocation location = new AMapLocation(best);
        PoiItem place = option.isNeedAddress() ? PoiSearch.nearest(best.getLatitude(), best.getLongitude()) : null;
        if (place != null) {
            location.setAddress(place.getSnippet());
            location.setStreet(place.getTitle());
        }
        return location;
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
