/*
 * Picks which shape ShapeFactory builds for chart slice arcs.
 */
package cn.renvetia.support.view.yqfitchart;

public enum AnimationMode {
  LINEAR, OVERDRAW // Overdraw的工作方式是从头画
}
