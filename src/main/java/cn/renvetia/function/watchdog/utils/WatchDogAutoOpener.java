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
import com.intelligoo.sdk.a_2;
import com.intelligoo.sdk.b_2;
import com.intelligoo.sdk.c_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Starts the auto-open service and registers a scan listener that opens a matching device from the
 * cached list.
 */
public class WatchDogAutoOpener {

    public static void startAutoOpen(final Context context) {
        //		startService
        Intent it = new Intent(context, AutoOpenService.class);
        // The service is started with CoreConfig.getContext(), not the context passed in.
        CoreConfig.getContext().startService(it);

        //		自动开门
        c_2 scanListener = new c_2() {
            @Override
            public void a(ArrayList<Map<String, Integer>> deviceList) {
                Log.d("dd", "====扫描=====");
                // The list must already be stored under "dev_list". If it is absent, res is null
                // and contains throws.
                final ArrayList<DeviceBean> res = (ArrayList<DeviceBean>) ObjectStore.getObject("dev_list");
                DeviceBean bean = new DeviceBean();
                String keys = "";
                for (Map<String, Integer> map : deviceList) {
                    Set<String> ks = map.keySet();
                    Iterator<String> it = ks.iterator();
                    if (it.hasNext()) {
                        keys = it.next();
                        int value = map.get(keys);
                        ToastUtils.showToast("信号值=====" + value);
                        // A reading below -63 ends the whole callback, not just this entry. For
                        // readings -50, -70, -40, the third is never checked.
                        if (value < -63) return;
                    }

                    bean.setReaderSn(keys);
                    if (res.contains(bean)) {
                        DeviceBean realDevice = res.get(res.indexOf(bean));
                        a_2 request = DeviceOpenRequests.toOpenRequest(realDevice);

                        a_2.a(context, request, new b_2.a() {
                            @Override
                            public void a(int state, Bundle bundle) {

                            }
                        });
                        // At most one device is opened per scan callback.
                        break;
                    }
                }
            }

            @Override
            public void a(String log, int line) {
                Log.d("dd", "====扫描0000=====");
            }
        };
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        AutoOpenService.a((Activity) context, scanListener);
    }
}
