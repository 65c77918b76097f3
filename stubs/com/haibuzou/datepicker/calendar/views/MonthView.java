// Stand-in for haibuzou datepicker MonthView: a month grid (weeks from Sunday) that picks a day on tap, swipes between months and dots days with tasks.
package com.haibuzou.datepicker.calendar.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.haibuzou.datepicker.calendar.cons.DPMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthView extends View {

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    public interface OnDateChangeListener {
        void onDateChange(int year, int month);
    }

    public static int offsetX;

    public final List<String> cirApr = new ArrayList<>();
    public final List<String> cirDpr = new ArrayList<>();
    public boolean isUseCache = true;

    private final List<Integer> hasTaskDayList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DPMode mode = DPMode.SINGLE;
    private OnDatePickedListener datePickedListener;
    private OnDateChangeListener dateChangeListener;
    private int year;
    private int month;
    private int selectedDay;
    private int selectedWeek = -1;
    private float downX;
    private float downY;

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDPMode(DPMode mode) {
        this.mode = mode;
    }

    public void setDatePickedListener(OnDatePickedListener listener) {
        datePickedListener = listener;
    }

    public void setDateChangeListener(OnDateChangeListener listener) {
        dateChangeListener = listener;
    }

    public void reset(int year, int month, int day) {
        this.year = year;
        this.month = month;
        selectedDay = day;
        selectedWeek = (firstWeekday() + day - 1) / 7;
        invalidate();
    }

    public void resetBG(int weekIndex) {
        selectedWeek = weekIndex;
        invalidate();
    }

    public void resetHasTaskDayList() {
        hasTaskDayList.clear();
    }

    public List<Integer> getHasTaskDayList() {
        return hasTaskDayList;
    }

    public void updateTaskRemind() {
        invalidate();
    }

    private Calendar firstOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar;
    }

    private int firstWeekday() {
        return firstOfMonth().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int daysInMonth() {
        return firstOfMonth().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void changeMonth(int delta) {
        Calendar calendar = firstOfMonth();
        calendar.add(Calendar.MONTH, delta);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        selectedDay = 0;
        selectedWeek = -1;
        if (dateChangeListener != null) {
            dateChangeListener.onDateChange(year, month);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width * 6 / 7, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetX = (int) (event.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                offsetX = 0;
                if (Math.abs(dx) > getWidth() / 4f) {
                    changeMonth(dx < 0 ? 1 : -1);
                } else if (mode != DPMode.NONE && year > 0) {
                    int column = (int) (downX / (getWidth() / 7f));
                    int row = (int) (downY / (getHeight() / 6f));
                    int day = row * 7 + column - firstWeekday() + 1;
                    if (day >= 1 && day <= daysInMonth()) {
                        selectedDay = day;
                        selectedWeek = row;
                        invalidate();
                        if (datePickedListener != null) {
                            datePickedListener.onDatePicked(year + "." + month + "." + day);
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (year <= 0) {
            return;
        }
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 6f;
        if (selectedWeek >= 0) {
            paint.setColor(Color.rgb(240, 244, 248));
            canvas.drawRect(0, selectedWeek * cellHeight, getWidth(), (selectedWeek + 1) * cellHeight, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(cellHeight / 3f);
        int offset = firstWeekday();
        for (int day = 1; day <= daysInMonth(); day++) {
            int cell = offset + day - 1;
            float cx = (cell % 7 + 0.5f) * cellWidth;
            float cy = (cell / 7 + 0.5f) * cellHeight;
            boolean selected = day == selectedDay;
            if (selected) {
                paint.setColor(Color.rgb(41, 182, 246));
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) / 2.5f, paint);
            }
            paint.setColor(selected ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), cx, cy + paint.getTextSize() / 3f, paint);
            if (hasTaskDayList.contains(day)) {
                paint.setColor(selected ? Color.WHITE : Color.rgb(255, 152, 0));
                canvas.drawCircle(cx, cy + cellHeight / 4f, cellHeight / 20f, paint);
            }
        }
    }
}
