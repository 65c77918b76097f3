/*
 * Maps a weather code and a time to a drawable resource by name, choosing a night variant for some
 * codes at night. The name is "weather_", then "night_" when that applies, then the code, and it
 * is looked up with getIdentifier in the app package.
 */
package cn.telvobex.feep.robot.util;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.DateFormatter;
import cn.telvobex.feep.core.common.util.MiscUtils;

import com.renvetia.parksonline.R;

public class WeatherIconHelper {

    private static WeatherIconHelper instance;

    private final String[] nightCodes = new String[]{
            "1", "2", "3", "13"
    };

    public static WeatherIconHelper getInstance() {
        if (instance == null) {
            instance = new WeatherIconHelper();
        }
        return instance;
    }

    public int getIconResId(String code, String time) {
        // An empty or null code falls back to weather_0.
        if (TextUtils.isEmpty(code)) {
            return R.drawable.weather_0;
        }

        // For example, code "1" at night gives weather_night_1, and in the daytime it gives
        // weather_1. getIdentifier returns 0 when no drawable has that name.
        String resId = String.format("weather_%s%s",
                MiscUtils.containsAny(code, nightCodes) && DateFormatter.isNightTime(time) ? "night_" : "",
                code);
        Context context = CoreConfig.getContext();
        return context.getResources().getIdentifier(resId, "drawable", context.getPackageName());
    }

    public void reset() {
        // Clears the shared instance so the next getInstance call builds a new one.
        instance = null;
    }
}
