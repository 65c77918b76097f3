/*
 * Mutable sample of a stroke: position, width, pressure, timestamp and kind, with public fields
 * read and written directly by Smoother and StrokeDrawer. The default point sits at the origin
 * with kind 1 and a timestamp from SystemClock.currentThreadTimeMillis, which counts the calling
 * thread's running time rather than wall-clock time.
 */
package cn.veltanix.sign.android.api.sign.stroke;

import android.os.SystemClock;

public final class TracePoint {
    public float x;
    public float y;
    public long timestamp;
    public float width;
    public float pressure;
    public int kind;

    private TracePoint(float x, float y, float width, float pressure, long timestamp, int kind) {
        set(x, y, width, pressure, timestamp, kind);
    }

    public TracePoint() {
        this(0, 0, 0, 0, SystemClock.currentThreadTimeMillis(), 1);
    }

    /**
     * Copies all six fields, so the copy can change independently of other.
     */
    public TracePoint(TracePoint other) {
        this(other.x, other.y, other.width, other.pressure, other.timestamp, other.kind);
    }


    /**
     * 设置点的全部属性
     * @param x x坐标
     * @param y y坐标
     * @param width 宽度
     * @param pressure 压力值
     * @param timestamp 时间戳
     * @param kind 点的类型
     */
    public final void set(float x, float y, float width, float pressure,
                          long timestamp, int kind){
        this.x = x;
        this.y = y;
        this.width = width;
        this.pressure = pressure;
        this.timestamp = timestamp;
        this.kind = kind;
    }
}
