package cn.renvetia.support.view.yqfitchart;

import android.graphics.Path;
import android.graphics.RectF;

class OverdrawShape extends ChartShape implements ShapeBuilder {
  public OverdrawShape(RectF rect, ChartStyle style) { super(rect, style); }

  @Override public Path buildPath(float width, float z) {
    // Starts at -90 and ignores z. Example: slice end 90, width 0.5 gives sweep (90+90)*0.5 = 90.
    float x = -90f;
    float k = (getStyle().getStartAngle() + getStyle().getSweepAngle() - x) * width;
    Path path = new Path();
    path.addArc(getRect(), x, k);
    return path;
  }
}
