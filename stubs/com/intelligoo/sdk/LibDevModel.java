// Stand-in for the intelligoo BLE door SDK's device model and calls (com.intelligoo.sdk): no BLE door is in reach, so scans find none and opening fails with RESULT_NO_DEVICE.
package com.intelligoo.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Map;

public class LibDevModel {
    public String devSn;
    public String devMac;
    public int devType;
    public int privilege;
    public int openType;
    public int verified;
    public String startDate;
    public String endDate;
    public int useCount;
    public String eKey;
    public String cardno;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void openDoor(Context context, LibDevModel device, final LibInterface.ManagerCallback callback) {
        HANDLER.post(() -> callback.setResult(LibInterface.RESULT_NO_DEVICE, null));
    }

    public static void scanDevice(Context context, boolean once, int scanMillis, final ScanCallBack callback) {
        HANDLER.postDelayed(() -> callback.onScanResult(new ArrayList<Map<String, Integer>>()), scanMillis);
    }
}
