// Stand-in for the Bugly crash-report SDK's CrashReport (com.tencent.bugly.crashreport): sends no reports; init keeps the application context in InnerAPI.
package com.tencent.bugly.crashreport;

import android.content.Context;

import com.tencent.bugly.crashreport.inner.InnerAPI;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        InnerAPI.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }
}
