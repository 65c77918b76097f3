package cn.veltanix.sign.android.api.sign.stroke;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import cn.veltanix.sign.android.api.resource.ResourceManager;

public class SignCanvasView extends View implements Painter {

    final PressureCurve pressureCurve = new PressureCurve();
    float minWidth = 2;
    float maxWidth = 6;
    float pressureExponent = 2;
    float offsetX;
    float offsetY;
    final Matrix matrix = new Matrix();
    final RectF dirtyRect = new RectF();

    private final boolean usePressure;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StrokeDrawer drawer;
    private final StringBuilder trace = new StringBuilder();
    private final TracePoint point = new TracePoint();
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private boolean empty = true;

    public SignCanvasView(Context context, ResourceManager resources, int width, int height, boolean usePressure) {
        super(context);
        this.usePressure = usePressure;
        bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        drawer = new StrokeDrawer(this);
    }

    public static float interpolate(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }

    Paint getPaint() {
        return paint;
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    public void setPenSize(int min, int max) {
        minWidth = min;
        maxWidth = max;
    }

    public void setPenStyle(int style) {
        pressureExponent = style == 1 ? 0 : 2;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isEmpty() {
        return empty;
    }

    public String getSignatureText() {
        return trace.toString();
    }

    public void reset() {
        drawer.reset();
        trace.setLength(0);
    }

    public void clear() {
        reset();
        bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        empty = true;
        invalidate();
    }

    public void release() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            bitmapCanvas = null;
        }
    }

    public void invalidateDirtyRect(RectF rect) {
        invalidate((int) Math.floor(rect.left), (int) Math.floor(rect.top),
                (int) Math.ceil(rect.right), (int) Math.ceil(rect.bottom));
    }

    @Override
    public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
        bitmapCanvas.drawLine(x1, y1, x2, y2, paint);
    }

    @Override
    public void drawDot(float x, float y, float diameter, Paint paint) {
        Paint.Style style = paint.getStyle();
        paint.setStyle(Paint.Style.FILL);
        bitmapCanvas.drawCircle(x, y, diameter / 2, paint);
        paint.setStyle(style);
    }

    @Override
    public void drawBitmap(Bitmap source, Rect sourceRect, RectF destination, Paint paint) {
        bitmapCanvas.drawBitmap(source, sourceRect, destination, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP) {
            return false;
        }
        for (int i = 0; i < event.getHistorySize(); i++) {
            addPoint(event.getHistoricalX(i), event.getHistoricalY(i),
                    event.getHistoricalPressure(i), event.getHistoricalEventTime(i), 1);
        }
        addPoint(event.getX(), event.getY(), event.getPressure(), event.getEventTime(),
                action == MotionEvent.ACTION_UP ? 2 : 1);
        if (action == MotionEvent.ACTION_UP) {
            drawer.reset();
            trace.append(';');
        }
        return true;
    }

    private void addPoint(float x, float y, float pressure, long time, int kind) {
        float p = usePressure ? pressure : 1f;
        point.set(x, y, 0, p, time, kind);
        drawer.onPoint(point);
        trace.append(Math.round(x)).append(',').append(Math.round(y)).append(',')
                .append(Math.round(p * 100)).append(',').append(time).append(' ');
        empty = false;
    }

    static final class PressureCurve {
        private float min = 1f;
        private float max = 0f;

        float map(float pressure) {
            min = Math.min(min, pressure);
            max = Math.max(max, pressure);
            if (max - min < 0.01f) {
                return 1f;
            }
            return (pressure - min) / (max - min);
        }
    }
}
