// Stand-in for MPAndroidChart Description: the chart's description text (drawn bottom right when enabled).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "";

    public String getText() {
        return text;
    }
}
