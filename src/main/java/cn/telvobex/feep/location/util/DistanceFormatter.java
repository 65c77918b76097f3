/*
 * Turns a distance into a display string: the location_no_sign_start text, then whole metres below
 * 1000 (or location_min_now when the value is 1 or less), or kilometres rounded to one decimal
 * from 1000 up, each followed by its unit resource.
 */
package cn.telvobex.feep.location.util;

import android.content.Context;

import com.renvetia.parksonline.R;

import java.math.BigDecimal;

/***
 *  距离格式化
 */

public class DistanceFormatter {

    /**
     * 距离格式化
     */
    public static String formatDistance(Context context, float distance) {
        StringBuilder distanceBuilder = new StringBuilder();
        if (distance > 0 && distance < 1000) {
            if (distance > 1) {
                distanceBuilder.append((int) distance);
            } else {
                distanceBuilder.append(context.getResources().getString(R.string.location_min_now));
            }
            distanceBuilder.append(context.getResources().getString(R.string.location_m));
        } else if (distance >= 1000) {
            // Example: 1234 becomes 1.234 and rounds half-up to 1.2 before the km unit is added. A
            // distance of zero or below adds nothing, leaving only the prefix.
            BigDecimal bigDecimal = new BigDecimal(distance / 1000);
            distanceBuilder.append(bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
            distanceBuilder.append(context.getResources().getString(R.string.location_km));
        }
        return context.getResources().getString(R.string.location_no_sign_start) + distanceBuilder.toString();
    }
}
