package cn.telvobex.feep.core.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Date parseDate(String text, String pattern) {
        if (TextUtils.isEmpty(text)) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text) {
        if (TextUtils.isEmpty(text)) return null;
        String[] patterns = {DATE_TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};
        for (String pattern : patterns) {
            Date date = parseDate(text, pattern);
            if (date != null) return date;
        }
        return null;
    }

    public static String format(String time) {
        Date date = parseDate(time);
        return date == null ? time : format("yyyy-MM-dd HH:mm", date);
    }

    public static String formatDate(String time) {
        Date date = parseDate(time);
        return date == null ? time : format("yyyy-MM-dd", date);
    }

    public static String formatDate(Context context, Calendar calendar) {
        return DateUtils.formatDateTime(context, calendar.getTimeInMillis(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY);
    }

    public static String formatYear(Calendar calendar) {
        return format("yyyy", calendar.getTime());
    }

    public static String formatTime(Calendar calendar) {
        return format("HH:mm", calendar.getTime());
    }

    public static String formatTime(long millis) {
        return format(DateUtils.isToday(millis) ? "HH:mm" : "yyyy-MM-dd HH:mm", new Date(millis));
    }

    public static String formatDateTime(Calendar calendar) {
        return format(DATE_TIME, calendar.getTime());
    }

    public static String formatDateTime(String time) {
        Date date = parseDate(time);
        return date == null ? time : format("yyyy-MM-dd HH:mm", date);
    }

    public static String formatDisplayTime(String time) {
        Date date = parseDate(time);
        if (date == null) return time;
        if (DateUtils.isToday(date.getTime())) return format("HH:mm", date);
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        return format(now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd", date);
    }

    public static boolean isExpired(String time) {
        Date date = parseDate(time);
        return date != null && date.getTime() < System.currentTimeMillis();
    }

    public static boolean isNightTime(String time) {
        Date date = parseDate(time);
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour >= 18 || hour < 6;
    }

    public static String formatWeek(Context context, String date) {
        Date parsed = parseDate(date);
        if (parsed == null) return date;
        return DateUtils.formatDateTime(context, parsed.getTime(), DateUtils.FORMAT_SHOW_WEEKDAY);
    }

    public static String formatWeekday(Context context, String date) {
        Date parsed = parseDate(date);
        if (parsed == null) return date;
        return DateUtils.formatDateTime(context, parsed.getTime(),
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY);
    }

    public static String formatRelative(Context context, Date date) {
        if (date == null) return "";
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                DateUtils.DAY_IN_MILLIS).toString();
    }

    public static String formatDuration(Calendar start, Calendar end) {
        long minutes = Math.max(0, (end.getTimeInMillis() - start.getTimeInMillis()) / 60000);
        long hours = minutes / 60;
        long rest = minutes % 60;
        return rest == 0 ? hours + "h" : hours + "h" + rest + "m";
    }
}
