/*
 * Smooths a stroke by keeping the newest points, up to six, newest first. Every added point
 * triggers one weighted average over the window, which is sent to StrokeDrawer.addPoint. Older
 * points weigh less: position and time decay by 0.65 per step, pressure and width by 0.90. flush
 * drains the window, emitting one average per remaining point.
 */
package cn.veltanix.sign.android.api.sign.stroke;

import java.util.LinkedList;

public final class Smoother {
    /**
     * Index 0 holds the newest point; the last entry is the oldest.
     */
    private LinkedList<TracePoint> linkedList;
    private float sign_smooth_pressure_attenuation; // decay
    private float attenuation_curve;
    private int range;

    private TracePoint filterPoint;
    private StrokeDrawer drawer;


    public Smoother(int sign_smooth_window_size,
        float sign_smooth_pressure_attenuation, float attenuation_curve,
        StrokeDrawer drawer) {

        this.drawer = drawer;
        filterPoint = new TracePoint();
        linkedList = new LinkedList<TracePoint>();
        // 固定使用以下取值，传入的参数不生效
        this.range = 6;

        this.sign_smooth_pressure_attenuation = 0.65f;

        this.attenuation_curve = 0.90f;
    }

    // 为true时，遇到类型为2的点即停止累加
    private static boolean ignoreLastPoint = true;

    // 按逐点衰减的权重合成窗口内的点
    private TracePoint updateFilterPoint(TracePoint destPoint) {
        if (destPoint == null){
            destPoint = new TracePoint();
        }

        float totalWeight = 0;
        float totalPWeight = 0;

        // Example with x values 10, 20, 30, newest first: weights 1, 0.65, 0.4225 give
        // (10+13+12.675)/2.0725 ≈ 17.21.
        float currentXOrWeight = 1;
        float currentPOrWeight = 1;

        long timestampSum = 0L;
        float xSum = 0;
        float ySum = 0;
        float pressureSum = 0;
        float widthSum = 0;

        for (TracePoint c : linkedList) {
            xSum += c.x * currentXOrWeight;
            ySum += c.y * currentXOrWeight;
            // The weighted timestamp is truncated to long after each addition.
            timestampSum = (long) (timestampSum + c.timestamp * currentXOrWeight);
            pressureSum += c.pressure * currentPOrWeight;
            widthSum += c.width * currentPOrWeight;

            totalWeight += currentXOrWeight;
            totalPWeight += currentPOrWeight;

            currentXOrWeight *= this.sign_smooth_pressure_attenuation;
            currentPOrWeight *= this.attenuation_curve;

            // The kind 2 point itself is included, and anything older than it is left out of the
            // average.
            if (ignoreLastPoint && c.kind == 2) {
                break;
            }
        }

        destPoint.x = xSum / totalWeight;
        destPoint.y = ySum / totalWeight;
        destPoint.pressure = pressureSum / totalPWeight;
        destPoint.width = widthSum / totalPWeight;
        destPoint.timestamp = (long) (timestampSum / (double) totalWeight);
        // The result takes its kind from the newest point.
        destPoint.kind = linkedList.get(0).kind;

        return destPoint;
    }

    private void addFirst(TracePoint evt) {
        // When the window holds six points the oldest is dropped before the new one is inserted.
        if (linkedList.size() == this.range) {
            linkedList.removeLast();
        }

        linkedList.add(0, evt);

        // The same TracePoint instance is reused for every emitted point, so addPoint must read
        // its values at once rather than keep the object.
        filterPoint = updateFilterPoint(filterPoint);
        drawer.addPoint(filterPoint);
    }

    public final void flush() {
        // Each pass averages the remaining points, then drops the oldest; with six points this
        // emits six values, the last from the newest point alone. The size check keeps the average
        // from running on an empty list.
        while (linkedList.size() > 0) {
            filterPoint = updateFilterPoint(filterPoint);
            linkedList.removeLast();
            drawer.addPoint(filterPoint);
        }

        linkedList.clear();
    }

    public final void add(TracePoint te) {
        // The caller's point is copied, so it may reuse that object for the next event.
        te =  new TracePoint(te);
        addFirst(te);
    }
}
