/*
 * Turns loosely formatted date-time strings into the "yyyy-MM-dd HH:mm:ss" form and can add one
 * day to them. normalizeDateTime replaces the ISO separator, strips AM/PM markers, and fills a
 * missing date with today or a missing time with midnight. addOneDay normalizes first and then
 * adds the day.
 */
package cn.telvobex.feep.robot.util;

import android.text.TextUtils;

import cn.telvobex.feep.core.common.util.DateFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class RobotDateUtils {

    public static String addOneDay(String dateStr) {
        // Null or empty input is returned unchanged, and any parse or format failure gives an
        // empty string.
        if (!TextUtils.isEmpty(dateStr)) {
            String newDateStr = "";
            try {
                dateStr = normalizeDateTime(dateStr);
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date currentDate = DateFormatter.parseDate(dateStr, "yyyy-MM-dd HH:mm:ss");

                Calendar calendar = new GregorianCalendar();
                calendar.setTime(currentDate);
                // Calendar.add carries over into the next month and year, so 23:30 on the last day
                // of a month becomes 23:30 on the first day of the next month.
                calendar.add(Calendar.DATE, 1);

                Date date = calendar.getTime();
                newDateStr = dateFormat.format(date.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return newDateStr;
        }
        return dateStr;
    }

    public static String normalizeDateTime(String dateTimeStr) {
        if (!TextUtils.isEmpty(dateTimeStr)) {
            // The T separator becomes a space. The AM and PM markers are removed and the hour is
            // kept as it was written.
            if (dateTimeStr.contains("T")) {
                dateTimeStr = dateTimeStr.replace("T", " ");
            }
            if (dateTimeStr.contains("AM")) {
                dateTimeStr = dateTimeStr.replace("AM", "");
            }
            if (dateTimeStr.contains("PM")) {
                dateTimeStr = dateTimeStr.replace("PM", "");
            }
            return completeDateTime(dateTimeStr);
        }
        return dateTimeStr;
    }

    private static String completeDateTime(String dateTimeStr) {
        // Only strings that do not already parse as a full date-time are changed. For example, a
        // date-only value parses as a date, so no prefix is added, and it fails the time pattern,
        // so " 00:00:00" is appended.
        if (isNotDateTime(dateTimeStr)) {
            StringBuilder builder = new StringBuilder();
            if (isNotDate(dateTimeStr)) {// 日期不存在，设为当天
                // Today's date goes in front of the original text with no separator between them.
                builder.append(getToday());
            }
            if (isNotTime(dateTimeStr)) {// 时间不存在，设为0点
                builder.append(dateTimeStr).append(" 00:00:00");
            } else {
                builder.append(dateTimeStr);
            }
            return builder.toString();
        }
        return dateTimeStr;
    }

    private static boolean isNotDateTime(String dateTime) {
        // SimpleDateFormat.parse(String) reads from the start and ignores trailing text, so each
        // of these checks only asks whether the string begins with its pattern.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = f.parse(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    private static boolean isNotDate(String dateTime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = f.parse(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    private static boolean isNotTime(String dateTime) {
        // The pattern starts with a space, so it matches only a string that begins with a space
        // followed by a time.
        SimpleDateFormat f = new SimpleDateFormat(" HH:mm:ss");
        try {
            Date date = f.parse(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    private static String getToday() {
        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String nowTime;
        try {
            nowTime = sdf.format(dt);
        } catch (Exception e) {
            e.printStackTrace();
            nowTime = "";
        }
        return nowTime;
    }

}
