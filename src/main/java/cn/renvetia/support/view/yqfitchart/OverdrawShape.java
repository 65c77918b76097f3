/*
 * Draws every slice from -90 degrees, the top, to its own end angle scaled by progress, so the
 * arcs overlap. It never returns null.
 */
package cn.renvetia.support.view.yqfitchart;

import android.graphics.Path;
import android.graphics.RectF;

class OverdrawShape extends ChartShape implements ShapeBuilder {
  public OverdrawShape(RectF rect, ChartStyle style) { super(rect, style); }

  @Override public Path buildPath(float progress, float z) {
    // Starts at -90 and ignores z. Example: slice end 90, progress 0.5 gives sweep (90+90)*0.5 = 90.
    float startAngle = -90f;
    float sweep = (getStyle().getStartAngle() + getStyle().getSweepAngle() - startAngle) * progress;
    Path path = new Path();
    path.addArc(getRect(), startAngle, sweep);
    return path;
  }
}
