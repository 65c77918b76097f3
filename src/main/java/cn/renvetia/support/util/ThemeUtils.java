/*
 * Resolves a color attribute from the given theme. It returns 0, fully transparent, when the
 * attribute is missing or not a color, and recycles the TypedArray before returning.
 */
package cn.renvetia.support.util;

import android.content.res.Resources;
import android.content.res.TypedArray;

public class ThemeUtils {

    public static int getThemeColor(Resources.Theme theme, int attr) {
        TypedArray array = theme.obtainStyledAttributes(new int[]{attr});
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }
}
