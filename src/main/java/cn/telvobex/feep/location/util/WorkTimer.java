/*
 * Runs a one-second clock from a given start time and pushes each new time to a PoiSelectView. A
 * java.util.Timer fires TickTask on its own thread, and TickTask only posts message 10 to the
 * handler. The handler advances the shared calendar by one second and passes the listener a
 * LocationTag from AttendanceRecordFactory. start must run first, since it sets the calendar.
 */
package cn.telvobex.feep.location.util;

import android.os.Handler;
import android.os.Message;

import cn.telvobex.android.shared.utility.DateUtils2;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.location.contract.PoiSelectContract;
import cn.telvobex.feep.location.bean.LocationTag;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class WorkTimer implements PoiSelectContract {

    private final Timer timer = new Timer();
    private Calendar calendar;
    private PoiSelectContract.PoiSelectView listener;
    private TimerTask timerTask;
    /**
     * A Handler built with no Looper argument binds to the creating thread's Looper, so tick and
     * the listener call run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10 && listener != null) {
                tick();
                listener.onTagSelected(currentRecord());
            }
        }
    };

    public WorkTimer(PoiSelectContract.PoiSelectView listener) {
        this.listener = listener;
    }

    /**
     * 开启定时器
     */
    public void start(String baseTime) {
        this.calendar = Calendar.getInstance();
        Date date_Start;
        date_Start = DateUtils2.parseDate(baseTime);
        calendar.setTime(new Date(date_Start.getTime()));
        // Cancelling the previous task keeps a repeated start from running two tasks at once,
        // which would add two seconds every second.
        if (null != timerTask) {
            timerTask.cancel();
        }
        timerTask = new TickTask();
        // With zero delay the first tick follows at once, so the first record already shows the
        // base time plus one second.
        this.timer.schedule(timerTask, 0, 1000);
        Logger.logVerbose("ddd", "ddd走考勤时间");
    }

    /**
     * Stops the ticks, so the timer no longer holds the listener once its screen is gone.
     */
    public void stop() {
        if (null != timerTask) {
            timerTask.cancel();
        }
        // Messages already posted are dropped too, so no tick reaches the listener after stop.
        handler.removeMessages(10);
    }

    /**
     * 刷新时间，每次加一秒
     */
    private void tick() {
        if (this.calendar == null) return;
        this.calendar.setTime(new Date(this.calendar.getTimeInMillis() + 1000));
    }

    /**
     * 当前时间
     */
    private LocationTag currentRecord() {
        return AttendanceRecordFactory.createRecord(calendar);
    }

    public long getElapsedMillis() {
        // Returns the clock's current epoch millis. The calendar is null until start runs.
        return calendar.getTimeInMillis();
    }

    public String getFormattedTime(String defaultString) {
        if (calendar != null) {
            return formatTime(calendar);
        } else {
            return defaultString;
        }
    }

    private String formatTime(Calendar currentTime) {
        if (currentTime == null) {
            return "";
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return dateFormat.format(currentTime.getTime());
    }

    class TickTask extends TimerTask {

        @Override
        public void run() {
            if (handler == null) return;
            Message message = handler.obtainMessage();
            message.what = 10;
            handler.sendMessage(message);
        }
    }
}
