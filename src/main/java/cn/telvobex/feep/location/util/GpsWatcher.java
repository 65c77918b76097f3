/*
 * Watches the system location-providers setting with a ContentObserver registered in the
 * constructor and reports GPS on/off changes to the hosting activity. That activity must implement
 * GpsStateListener and be an AppCompatActivity. onChange compares lastGpsEnabled with a fresh
 * LocationManager query and forwards only real changes on the UI thread. showEnableGpsDialog
 * offers the location settings screen or a cancel that calls onCancel. The observer stays
 * registered until unregisterObserver is called.
 */
package cn.telvobex.feep.location.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import com.renvetia.parksonline.R;

public class GpsWatcher {

    private Context context;
    /**
     * Not read from the device at start, so it begins false; the first change seen while GPS is on
     * reports true.
     */
    private boolean lastGpsEnabled;
    private GpsStateListener listener;

    // 用于监听gps的开关状态
    private final ContentObserver observer = new ContentObserver(null) {

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (lastGpsEnabled != isGpsEnabled()) {
                // Flipping is the same as assigning here, because the two values were just found
                // to differ.
                lastGpsEnabled = !lastGpsEnabled;
                ((AppCompatActivity) context).runOnUiThread(() -> listener.onGpsStateChanged(lastGpsEnabled));
            }
        }
    };

    public interface GpsStateListener {
        void onGpsStateChanged(boolean open);

        void onCancel();
    }

    public GpsWatcher(Context context) {
        this.context = context;
        // Construction fails with a ClassCastException if the context does not implement
        // GpsStateListener.
        this.listener = (GpsStateListener) context;
        registerObserver();
    }

    private void registerObserver() {
        context.getContentResolver().registerContentObserver(Settings.Secure.getUriFor(Settings.System.LOCATION_PROVIDERS_ALLOWED), false, observer);
    }

    public void unregisterObserver() {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    public boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void showEnableGpsDialog(String title) {
        // No dialog is shown when GPS is already on.
        if (isGpsEnabled()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(title);
        builder.setPositiveButton(context.getResources().getString(R.string.lockpattern_setting_button_text), (dialog, which) -> {
            openLocationSettings();
        });
        // The neutral button both closes the dialog and tells the listener the user declined.
        builder.setNeutralButton(context.getResources().getString(R.string.cancel_group_chat), (dialog, which) -> {
            dialog.dismiss();
            listener.onCancel();
        });
        builder.show();
    }

    private void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        ((AppCompatActivity) context).startActivityForResult(intent, 0);
    }
}
