package cn.veltanix.sign.android.api.sign.stroke;

import android.graphics.RectF;

import java.util.ArrayDeque;

public class StrokeBuffer {

    private final SignCanvasView view;
    private final ArrayDeque<float[]> points = new ArrayDeque<float[]>();
    private int bufferSize = 16;
    private int smoothing = 4;

    public StrokeBuffer(SignCanvasView view) {
        this.view = view;
    }

    public void clear() {
        points.clear();
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = Math.max(2, bufferSize);
        while (points.size() > this.bufferSize) {
            points.removeFirst();
        }
    }

    public void setSmoothing(int smoothing) {
        this.smoothing = Math.max(1, smoothing);
    }

    public RectF addSegment(RectF dirty, float x, float y, float width) {
        float[] last = points.peekLast();
        if (last == null) {
            view.drawDot(x, y, width, view.getPaint());
            dirty.set(x - width, y - width, x + width, y + width);
        } else {
            float px = last[0];
            float py = last[1];
            float pw = last[2];
            for (int i = 1; i <= smoothing; i++) {
                float t = (float) i / smoothing;
                float nx = SignCanvasView.interpolate(last[0], x, t);
                float ny = SignCanvasView.interpolate(last[1], y, t);
                float nw = SignCanvasView.interpolate(last[2], width, t);
                view.getPaint().setStrokeWidth(nw);
                view.drawLine(px, py, nx, ny, view.getPaint());
                px = nx;
                py = ny;
                pw = Math.max(pw, nw);
            }
            dirty.set(Math.min(last[0], x) - pw, Math.min(last[1], y) - pw,
                    Math.max(last[0], x) + pw, Math.max(last[1], y) + pw);
        }
        if (points.size() == bufferSize) {
            points.removeFirst();
        }
        points.addLast(new float[]{x, y, width});
        return dirty;
    }
}
