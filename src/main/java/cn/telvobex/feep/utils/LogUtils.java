package cn.telvobex.feep.utils;

import android.util.Log;

import com.renvetia.parksonline.R;

public class LogUtils {

    private static final int[] CATEGORY_BACKGROUNDS = {
            R.drawable.core_category_bg_blue,
            R.drawable.core_category_bg_green,
            R.drawable.core_category_bg_orange,
            R.drawable.core_category_bg_red
    };

    public static int getCategoryBackground(String category) {
        int index = category == null ? 0 : Math.abs(category.hashCode() % CATEGORY_BACKGROUNDS.length);
        return CATEGORY_BACKGROUNDS[index];
    }

    public static void print(Object message) {
        Log.d("FE", String.valueOf(message));
    }
}
