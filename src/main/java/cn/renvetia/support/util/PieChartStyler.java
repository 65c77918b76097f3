/*
 * Applies a fixed dark style to an MPAndroidChart PieChart: percentage values, a 90-degree start
 * angle, white center text on a dark background, a black hole and an opaque ring around it, with
 * both legend and description hidden.
 */
package cn.renvetia.support.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;

public class PieChartStyler {

    public static void styleChart(PieChart chart) {
        chart.setUsePercentValues(true);   // 显示百分比
        chart.setRotationAngle(90);
        chart.getLegend().setEnabled(false);      // 不显示图例
        chart.setDrawCenterText(true);  //在中间显示文字
        chart.setCenterTextColor(Color.parseColor("#FFFFFF"));// 中间字体颜色
        chart.setBackgroundColor(Color.parseColor("#1f2a30"));
        chart.setHoleColor(Color.BLACK);
        chart.setTransparentCircleColor(Color.parseColor("#333e44"));
        // Alpha 255 makes the ring between the hole and the slices fully opaque.
        chart.setTransparentCircleAlpha(255);
        // Both radii are percentages of the chart radius, so the hole covers 60% and the ring
        // shows as a band from 60% to 70%.
        chart.setHoleRadius(60);
        chart.setTransparentCircleRadius(70);
        chart.getDescription().setEnabled(false);
    }
}
