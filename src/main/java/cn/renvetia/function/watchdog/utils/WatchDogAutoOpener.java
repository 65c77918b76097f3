/*
 * Starts the SDK's AutoOpenService and a background scan, and opens the first scanned door that is
 * both strong enough and in the saved device list. On each scan result it reads the DeviceBean
 * list stored under "dev_list" in ObjectStore and looks each scanned reader serial up there. For
 * the matching bean it builds an open request and sends it with LibDevModel.openDoor. At most one
 * door is opened per scan result.
 */
package cn.renvetia.function.watchdog.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.telvobex.feep.core.CoreConfig;
import cn.renvetia.support.util.ObjectStore;
import cn.renvetia.support.util.ToastUtils;

import com.intelligoo.sdk.AutoOpenService;
import com.intelligoo.sdk.LibDevModel;
import com.intelligoo.sdk.LibInterface;
import com.intelligoo.sdk.ScanCallBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class WatchDogAutoOpener {

    public static void startAutoOpen(final Context context) {
        //		startService
        Intent it = new Intent(context, AutoOpenService.class);
        // The service is started with CoreConfig's context, not the one passed in.
        CoreConfig.getContext().startService(it);

        //		自动开门
        ScanCallBack scanListener = new ScanCallBack() {
            @Override
            public void onScanResult(ArrayList<Map<String, Integer>> deviceList) {
                Log.d("dd", "====扫描=====");
                final ArrayList<DeviceBean> res = (ArrayList<DeviceBean>) ObjectStore.getObject("dev_list");
                // Probe bean: because equality uses readerSn alone, contains and indexOf find the
                // stored device by serial.
                DeviceBean bean = new DeviceBean();
                String keys = "";
                // Only the first key of each map is read, and its Integer value is the signal
                // reading shown in the toast.
                for (Map<String, Integer> map : deviceList) {
                    Set<String> ks = map.keySet();
                    Iterator<String> it = ks.iterator();
                    if (it.hasNext()) {
                        keys = it.next();
                        int value = map.get(keys);
                        ToastUtils.showToast("信号值=====" + value);
                        // A reading below -63 skips just this entry; later entries are still
                        // checked.
                        if (value < -63) continue;
                    }

                    bean.setReaderSn(keys);
                    if (res.contains(bean)) {
                        DeviceBean realDevice = res.get(res.indexOf(bean));
                        LibDevModel request = DeviceOpenRequests.toOpenRequest(realDevice);

                        LibDevModel.openDoor(context, request, new LibInterface.ManagerCallback() {
                            @Override
                            public void setResult(int state, Bundle bundle) {

                            }
                        });
                        // Stops after the first opened door, so later matches in the same result
                        // are ignored.
                        break;
                    }
                }
            }

            @Override
            public void onScanResultAtOnce(String log, int line) {
                Log.d("dd", "====扫描0000=====");
            }
        };
        // The context is cast to Activity, so callers must pass an Activity or this throws
        // ClassCastException.
        AutoOpenService.startBackgroundScan((Activity) context, scanListener);
    }
}
