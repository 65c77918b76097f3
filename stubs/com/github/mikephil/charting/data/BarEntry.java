// Stand-in for MPAndroidChart BarEntry: one bar (x, height) with optional attached data.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
