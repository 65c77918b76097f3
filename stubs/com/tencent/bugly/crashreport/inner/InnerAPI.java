// Stand-in for the Bugly SDK's InnerAPI (com.tencent.bugly.crashreport.inner): holds the application context set by CrashReport.initCrashReport.
package com.tencent.bugly.crashreport.inner;

import android.content.Context;

public class InnerAPI {
    public static Context context;
}
