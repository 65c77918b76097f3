package cn.telvobex.feep.location.util;

import android.content.Context;
import android.widget.TextView;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.location.bean.LocationTag;

import com.renvetia.parksonline.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Turns the ticking attendance clock into LocationTags: date, time of day and the period of the
 * day (type 0 small hours, 1 morning, 2 noon, 3 afternoon, 4 evening) with its label.
 */
public class AttendanceRecordFactory {

    private static final int[] PERIOD_NAMES = {R.string.weehours, R.string.noon, R.string.nooning,
            R.string.afternoon, R.string.evening};

    public static LocationTag createRecord(Calendar calendar) {
        if (calendar == null) return null;
        LocationTag tag = new LocationTag();
        tag.date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
        tag.hour = calendar.get(Calendar.HOUR_OF_DAY);
        tag.minute = calendar.get(Calendar.MINUTE);
        tag.second = calendar.get(Calendar.SECOND);
        tag.type = periodOf(tag.hour);
        tag.label = tag.date + " " + String.format(Locale.getDefault(), "%02d:%02d:%02d", tag.hour, tag.minute, tag.second);
        return tag;
    }

    public static LocationTag getAttendanceTag(Calendar calendar) {
        return createRecord(calendar);
    }

    public static String getTagDescription(LocationTag tag) {
        Context context = CoreConfig.getContext();
        if (tag == null || context == null) return "";
        return context.getString(PERIOD_NAMES[tag.type]);
    }

    public static String getSignTimeText(TextView textView, LocationTag tag) {
        if (tag == null) return "";
        return textView.getContext().getString(PERIOD_NAMES[tag.type])
                + String.format(Locale.getDefault(), " %02d:%02d:%02d", tag.hour, tag.minute, tag.second);
    }

    private static int periodOf(int hour) {
        if (hour < 6) return 0;
        if (hour < 12) return 1;
        if (hour == 12) return 2;
        if (hour < 18) return 3;
        return 4;
    }
}
