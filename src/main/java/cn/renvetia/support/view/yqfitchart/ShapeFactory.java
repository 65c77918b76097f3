/*
 * Picks the shape for a mode: LINEAR gives LinearShape, and any other value, including null, gives
 * OverdrawShape.
 */
package cn.renvetia.support.view.yqfitchart;

import android.graphics.RectF;

class ShapeFactory {
  public static ShapeBuilder create(AnimationMode mode, ChartStyle style, RectF rect) {
    return mode == AnimationMode.LINEAR ? new LinearShape(rect, style)
        : new OverdrawShape(rect, style);
  }
}
