// Stand-in for the intelligoo BLE door SDK's AutoOpenService (com.intelligoo.sdk): a background service whose scans find no door.
package com.intelligoo.sdk;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AutoOpenService extends Service {
    private static final int SCAN_MILLIS = 1500;

    public static void startBackgroundScan(Activity activity, ScanCallBack callback) {
        LibDevModel.scanDevice(activity, true, SCAN_MILLIS, callback);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
