/*
 * Fixed palette of five colors, parsed from hex strings into ARGB ints once when the class loads
 * and exposed as a public mutable static list.
 */
package cn.renvetia.support.util;

import android.graphics.Color;

import java.util.ArrayList;

public class Colors {
    public static ArrayList<Integer> colors = new ArrayList<>();

    static {
        colors.add(Color.parseColor("#f7ae66"));
        colors.add(Color.parseColor("#f2565c"));
        colors.add(Color.parseColor("#3ed56c"));
        colors.add(Color.parseColor("#60ceb9"));
        colors.add(Color.parseColor("#c8e7e3"));
    }
}
