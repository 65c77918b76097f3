/*
 * Base for chart slice shapes: holds the rectangle the arc is drawn in and the slice's style.
 */
package cn.renvetia.support.view.yqfitchart;

import android.graphics.RectF;

abstract class ChartShape {
  private final RectF rect;
  private final ChartStyle style;

  ChartStyle getStyle() {
    return style;
  }

  RectF getRect() {
    return rect;
  }

  public ChartShape(RectF rect, ChartStyle style) {
    this.rect = rect;
    this.style = style;
  }
}
