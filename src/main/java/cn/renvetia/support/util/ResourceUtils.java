package cn.renvetia.support.util;

import android.graphics.drawable.Drawable;

import cn.telvobex.feep.core.CoreConfig;

public class ResourceUtils {
    /**
     * Resolves against the application context's resources, not an activity theme.
     */
    public static Drawable getDrawable(int res) {
        return CoreConfig.getContext().getResources().getDrawable(res);
    }
}
