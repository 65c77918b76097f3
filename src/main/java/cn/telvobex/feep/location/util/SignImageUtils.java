package cn.telvobex.feep.location.util;

import android.text.TextUtils;

import cn.telvobex.android.shared.utility.DateUtils2;

import com.renvetia.parksonline.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Background of the sign-success dialog: a day picture before 18:00, an evening one after.
 */
public class SignImageUtils {

    public static int getBackgroundRes(String signTime) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(signTime)) {
            Date date = DateUtils2.parseDate(signTime);
            if (date != null) calendar.setTime(date);
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour >= 6 && hour < 18 ? R.drawable.yq_sign_yellow_bg : R.drawable.yq_sign_red_bg;
    }
}
