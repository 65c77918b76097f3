/*
 * Per-slice chart data: the value, the color, and the start and sweep angles in degrees that the
 * shapes pass to Path.addArc. Both angles are 0 until set. setPaint writes the color into the
 * Paint it is given, so a Paint shared among styles ends up with the last style's color.
 */
package cn.renvetia.support.view.yqfitchart;

import android.graphics.Paint;

//图形的各个属性

public class ChartStyle {
  private final float value;
  private Paint paint;
  private float startAngle;
  private float sweepAngle;
  private final int color;

  float getValue() {
    return value;
  }

  void setPaint(Paint paint) {
    this.paint = paint;
    this.paint.setColor(color);
  }

  void setStartAngle(float startAngle) {
    this.startAngle = startAngle;
  }

  void setSweepAngle(float sweepAngle) {
    this.sweepAngle = sweepAngle;
  }

  float getStartAngle() {
    return startAngle;
  }

  float getSweepAngle() {
    return sweepAngle;
  }  Paint getPaint() { return paint; }

  public ChartStyle(float value, int color) {
    this.value = value;
    this.color = color;
  }
}
