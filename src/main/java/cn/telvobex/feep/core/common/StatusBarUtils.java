/*
 * Tints the status bar and switches its icons between dark and light, reaching framework members
 * through reflection so the class still loads where they are absent. The static block looks up the
 * statusBarColor field and the SYSTEM_UI_FLAG_LIGHT_STATUS_BAR constant once. setStatusBarDarkIcon
 * then takes the reflective setMeizuFlagBit path below API 23, and from 23 on uses the system UI
 * visibility flag plus a transparent color.
 */
package cn.telvobex.feep.core.common;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

class StatusBarUtils {
    /**
     * Null when the lookup failed; setStatusBarColor then does nothing.
     */
    private static Field statusBarColorField;
    /**
     * Stays 0 if the constant is absent, which turns setSystemUiLightFlag into a no-op.
     */
    private static int lightStatusBarFlag = 0;

    static {
        try {
            statusBarColorField = WindowManager.LayoutParams.class.getField("statusBarColor");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            Field field = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR");

            lightStatusBarFlag = field.getInt(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the int held in the named field and sets or clears that bit in the private meizuFlags
     * field of params. Returns true only when the flags changed; returns false when they were
     * already right or any reflective step threw.
     */
    private static boolean setMeizuFlagBit(WindowManager.LayoutParams params, String fieldName, boolean add) {
        try {
            Field darkFlag = params.getClass().getDeclaredField(fieldName);
            darkFlag.setAccessible(true);
            int bit = darkFlag.getInt(params);

            Field meizuFlagsField = params.getClass().getDeclaredField("meizuFlags");
            meizuFlagsField.setAccessible(true);
            int value = meizuFlagsField.getInt(params);
            int newValue = value;
            if (add) {
                newValue |= bit;
            } else {
                newValue &= ~bit;
            }
            if (value != newValue) {
                meizuFlagsField.setInt(params, newValue);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sets or clears the light-status-bar bit, and calls setSystemUiVisibility only when the value
     * differs.
     */
    private static void setSystemUiLightFlag(View decorView, boolean hasLight) {
        int oldVis = decorView.getSystemUiVisibility();
        int newVis = oldVis;
        if (hasLight) {
            newVis |= lightStatusBarFlag;
        } else {
            newVis &= ~lightStatusBarFlag;
        }
        if (newVis != oldVis) {
            decorView.setSystemUiVisibility(newVis);
        }
    }

    /**
     * Writes color through reflection and reapplies the attributes only when it differs from the
     * current value. Access errors are printed and ignored.
     */
    public static void setStatusBarColor(Window window, int color) {
        WindowManager.LayoutParams params = window.getAttributes();
        if (statusBarColorField != null) {
            try {
                int originalColor = statusBarColorField.getInt(params);
                if (originalColor != color) {
                    statusBarColorField.set(params, color);
                    window.setAttributes(params);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A dark value of true requests dark icons. Below API 23 this sets the named flag bit;
     * otherwise it sets the light-status-bar visibility flag and makes the bar transparent.
     */
    static void setStatusBarDarkIcon(Window window, boolean dark) {
        if (Build.VERSION.SDK_INT < 23) {
            WindowManager.LayoutParams params = window.getAttributes();
            setMeizuFlagBit(params, "MEIZU_FLAG_DARK_STATUS_BAR_ICON", dark);
        } else {
            View decorView = window.getDecorView();
            if (decorView != null) {
                setSystemUiLightFlag(decorView, dark);
                setStatusBarColor(window, Color.TRANSPARENT);
            }
        }
    }
}
