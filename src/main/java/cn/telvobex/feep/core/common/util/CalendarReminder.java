/*
 * Adds an event to the device calendar through the Calendar provider and reports the outcome
 * through an RxJava Observable. Nothing runs until subscription. It then takes the first calendar
 * row and inserts an event between the two Calendar times. It also inserts an alert reminder when
 * reminderMinutes is positive. The subscriber receives a status code, 200 on success or 404
 * otherwise, and then completion.
 */
package cn.telvobex.feep.core.common.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.TimeZone;

import rx.Observable;

public class CalendarReminder {

    public static Observable<Integer> addEvent(final Context context, final String title, final String description, final Calendar calendar,
                                               final Calendar endCalendar, final int reminderMinutes) {
        // Each subscription inserts a separate event. Without calendar permission the provider
        // throws, and the catch below turns that into 404.
        return Observable.create((Observable.OnSubscribe<Integer>) subscriber -> {
            Cursor calendarCursor = null;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                Uri calendars = Uri.parse("content://com.android.calendar/calendars");
                calendarCursor = contentResolver.query(calendars, null, null, null, null);

                // Only the first calendar returned is used. An empty result, or a null cursor that
                // throws here, ends as 404.
                if (calendarCursor.moveToFirst()) {
                    // The value read is the calendar's _ID row id, which is stored below as the
                    // event's CALENDAR_ID.
                    String accountName = calendarCursor.getString(calendarCursor.getColumnIndex(CalendarContract.Calendars._ID));

                    ContentValues event = new ContentValues();
                    event.put(CalendarContract.Events.TITLE, title);
                    event.put(CalendarContract.Events.DESCRIPTION, description);
                    event.put(CalendarContract.Events.CALENDAR_ID, accountName);
                    // Start and end are epoch milliseconds, and the event is tagged with the
                    // device's default time zone.
                    long start = calendar.getTime().getTime();
                    event.put(CalendarContract.Events.DTSTART, start);
                    long end = endCalendar.getTime().getTime();
                    event.put(CalendarContract.Events.DTEND, end);
                    event.put(CalendarContract.Events.HAS_ALARM, reminderMinutes > 0 ? 1 : 0); //设置有闹钟提醒

                    event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID().toString()); //这个是时区，必须有
                    Uri newEvent = context.getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), event); //添加事件

                    // For example, 30 gives one alert 30 minutes before DTSTART. Zero or a
                    // negative value adds no reminder, and HAS_ALARM stays 0.
                    if (reminderMinutes > 0) {
                        ContentValues values = new ContentValues();
                        // parseId takes the new event's row id from the URI that the insert
                        // returned.
                        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
                        values.put(CalendarContract.Reminders.MINUTES, reminderMinutes);
                        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                        context.getContentResolver().insert(Uri.parse("content://com.android.calendar/reminders"), values);//添加闹钟提醒
                    }
                    subscriber.onNext(200);
                } else {
                    subscriber.onNext(404);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure is reported as 404. This includes a failed reminder insert after the
                // event itself was already added.
                subscriber.onNext(404);
            } finally {
                if (calendarCursor != null) {
                    calendarCursor.close();
                }
                // Completion is sent on every path, after the status code.
                subscriber.onCompleted();
            }
        });
    }
}
