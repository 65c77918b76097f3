/*
 * Screen metrics taken from the CoreConfig application context. Density, height and width are read
 * once in the static initializer, so the context must be set before ScreenUtils is first used.
 * Later display changes are not reflected.
 */
package cn.renvetia.support.util;

import android.content.Context;
import android.content.res.Resources;

import cn.telvobex.feep.core.CoreConfig;

public class ScreenUtils {
    /**
     * Declared before the static block, so it is already assigned when the block reads it, because
     * static initializers run in textual order.
     */
    private static final Context appContext = CoreConfig.getContext();
    private static final float density;
    private static final int screenHeight;
    private static final int screenWidth;

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Rounds half away from zero using the cached density. At density 1.5, 3dp gives 4.5+0.5 = 5
     * and -3dp gives -4.5-0.5 = -5.
     */
    public static int dip2px(int dp) {
        byte off;
        if (dp >= 0) {
            off = 1;
        } else {
            off = -1;
        }

        return (int)(dp * density + off * 0.5F);
    }

    /**
     * Adds 0.5 but returns a float, so the result is not truncated to a whole pixel.
     */
    public static float dpToPx(Resources resources, float dp) {
        float scale = resources.getDisplayMetrics().density;
        return dp * scale + 0.5F;
    }

    /**
     * scaledDensity includes the user's font-size setting, so the same sp value grows with larger
     * system text.
     */
    public static float spToPx(Resources resources, float sp) {
        float scale = resources.getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    static {
        density = appContext.getResources().getDisplayMetrics().density;
        screenHeight = appContext.getResources().getDisplayMetrics().heightPixels;
        screenWidth = appContext.getResources().getDisplayMetrics().widthPixels;
    }
}
