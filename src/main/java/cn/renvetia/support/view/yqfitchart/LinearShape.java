/*
 * Draws the part of a slice's arc that the animated angle z has reached, so slices appear one
 * after another as z sweeps around. progress is ignored.
 */
package cn.renvetia.support.view.yqfitchart;

import android.graphics.Path;
import android.graphics.RectF;

class LinearShape extends ChartShape implements ShapeBuilder {
  public LinearShape(RectF rect, ChartStyle style) { super(rect, style); }

  @Override public Path buildPath(float progress, float z) {
    Path path = null;
    // Returns null while z has not reached the slice start, so callers must skip null paths.
    if (getStyle().getStartAngle() <= z) {
      path = new Path();
      float sweep = sweepFor(z, getStyle());
      path.addArc(getRect(), getStyle().getStartAngle(), sweep);
    }
    return path;
  }

  private float sweepFor(float z, ChartStyle style) {
    // Clips the sweep at z while z is inside the slice. Example: start 30, sweep 60: z 50 gives
    // 20, and z 120 gives the full 60.
    return style.getStartAngle() + style.getSweepAngle() > z ?
        z - style.getStartAngle() : style.getSweepAngle();
  }
}
