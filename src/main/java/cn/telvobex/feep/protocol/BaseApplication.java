package cn.telvobex.feep.protocol;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

public class BaseApplication extends Application {

    protected boolean shouldSkipInit(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) return false;
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) return !context.getPackageName().equals(info.processName);
        }
        return false;
    }
}
