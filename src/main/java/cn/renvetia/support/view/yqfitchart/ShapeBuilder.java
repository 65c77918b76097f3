/*
 * Builds one slice's arc for a frame; LinearShape reads animatedZ, OverdrawShape reads progress.
 */
package cn.renvetia.support.view.yqfitchart;

import android.graphics.Path;

interface ShapeBuilder {
  Path buildPath(float progress, float animatedZ);
}
