package cn.telvobex.feep.core.common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class FEStatusBar {

    public static boolean canModifyStatusBar(Window window) {
        return window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean setupStatusBar(Window window, int color) {
        if (!canModifyStatusBar(window)) return false;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        return true;
    }

    public static boolean setLightStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (!setupStatusBar(window, Color.WHITE)) return false;
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }

    public static boolean setDarkStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (!setupStatusBar(window, Color.BLACK)) return false;
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
