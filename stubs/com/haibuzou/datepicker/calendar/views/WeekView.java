// Stand-in for haibuzou datepicker WeekView: one week row (from Sunday) that picks a day on tap and swipes between weeks.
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

public class WeekView extends View {

    public final List<String> cirApr = new ArrayList<>();
    public final List<String> cirDpr = new ArrayList<>();
    public boolean isUseCache = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar weekStart = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private DPMode mode = DPMode.SINGLE;
    private MonthView.OnDatePickedListener datePickedListener;
    private float moveOffset;
    private float downX;

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDPMode(DPMode mode) {
        this.mode = mode;
    }

    public void setDatePickedListener(MonthView.OnDatePickedListener listener) {
        datePickedListener = listener;
    }

    public void reset(int year, int month, int day, int offsetX) {
        selected.clear();
        selected.set(year, month - 1, day);
        weekStart.setTimeInMillis(selected.getTimeInMillis());
        weekStart.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - selected.get(Calendar.DAY_OF_WEEK));
        moveOffset = offsetX;
        invalidate();
    }

    public void resetMove() {
        moveOffset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width / 7, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveOffset = event.getX() - downX;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                moveOffset = 0;
                if (Math.abs(dx) > getWidth() / 4f) {
                    weekStart.add(Calendar.DAY_OF_MONTH, dx < 0 ? 7 : -7);
                } else if (mode != DPMode.NONE) {
                    Calendar day = (Calendar) weekStart.clone();
                    day.add(Calendar.DAY_OF_MONTH, (int) (downX / (getWidth() / 7f)));
                    selected.setTimeInMillis(day.getTimeInMillis());
                    if (datePickedListener != null) {
                        datePickedListener.onDatePicked(day.get(Calendar.YEAR) + "." + (day.get(Calendar.MONTH) + 1)
                                + "." + day.get(Calendar.DAY_OF_MONTH));
                    }
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float cy = getHeight() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 3f);
        Calendar day = (Calendar) weekStart.clone();
        for (int i = 0; i < 7; i++) {
            float cx = (i + 0.5f) * cellWidth + moveOffset;
            boolean isSelected = day.get(Calendar.YEAR) == selected.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == selected.get(Calendar.DAY_OF_YEAR);
            if (isSelected) {
                paint.setColor(Color.rgb(41, 182, 246));
                canvas.drawCircle(cx, cy, Math.min(cellWidth, getHeight()) / 2.5f, paint);
            }
            paint.setColor(isSelected ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), cx, cy + paint.getTextSize() / 3f, paint);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
