/*
 * Turns touch points into stroke segments on a SignCanvasView. onPoint records the raw pressure
 * and kind and hands the point to Smoother, which calls back addPoint with smoothed points.
 * addPoint maps pressure to a width, moves the point into view coordinates and appends it to
 * StrokeBuffer. The returned dirty area is invalidated on the view.
 */
package cn.veltanix.sign.android.api.sign.stroke;

import android.graphics.RectF;

public class StrokeDrawer {
    SignCanvasView signView;

    /**
     * Reused two-element scratch array for the point being transformed.
     */
    float[] pos;

    private StrokeBuffer strokeBuffer;
    private Smoother smoother;
    private float lastPressure;
    private int lastKind;


    public static <T> T requireNonNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }

        return object;
    }

    /**
     * Throws IllegalArgumentException if the expression is false.
     * @param expression 需要成立的条件
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }


    /**
     * Builds no smoother or buffer; only the SignCanvasView constructor makes the other methods
     * usable.
     */
    public StrokeDrawer(){}

    public StrokeDrawer(SignCanvasView signView){
        this.signView = signView;
        lastPressure = -1;
        lastKind = 0;

        pos = new float[2];
        smoother = new Smoother(6,
                0.65f,
                0.9f,
                this);

        strokeBuffer = new StrokeBuffer(signView);
    }

    /**
     * Flushes pending points and clears the stroke buffer.
     */
    public void reset() {
        lastPressure = -1;
        // Pending smoothed points are drawn into the buffer before the buffer is cleared.
        smoother.flush();
        strokeBuffer.clear();
    }

    public void setBufferSize(int bufferSize) {
        strokeBuffer.setBufferSize(bufferSize);
    }

    public void addPoint(TracePoint event) {
        // Kind 2 points keep their pressure as given; others pass through the view's pressure
        // curve. Width then comes from the view's min and max width, using pressure raised to
        // pressureExponent, e.g. 0.5 with exponent 2 gives 0.25.
        float pressure = event.kind == 2 ? event.pressure :
                signView.pressureCurve.map(event.pressure);
        float width = SignCanvasView.interpolate(signView.minWidth,
                signView.maxWidth, (float) Math.pow(pressure, signView.pressureExponent));

        // Offsets are subtracted before the view matrix is applied.
        pos[0] = event.x - signView.offsetX;
        pos[1] = event.y - signView.offsetY;

        signView.matrix.mapPoints(pos);

        RectF dirty = strokeBuffer.addSegment(signView.dirtyRect,
                pos[0], pos[1], width);

        signView.invalidateDirtyRect(dirty);
    }

    public float getLastPressure() {
        return lastPressure;
    }

    public void setSmoothing(int smoothing) {
        strokeBuffer.setSmoothing(smoothing);
    }

    public void onPoint(TracePoint event) {
        smoother.add(event);
        // Stores the raw input pressure, not the smoothed value; -1 means no point since
        // construction or reset.
        lastPressure = event.pressure;
        lastKind = event.kind;
    }

    public int getLastKind() {
        return lastKind;
    }
}
