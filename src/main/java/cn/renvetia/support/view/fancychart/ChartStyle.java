package cn.renvetia.support.view.fancychart;

import android.graphics.Color;

public class ChartStyle {
    private int axisColor = Color.GRAY;
    private int gridColor = Color.LTGRAY;
    private int horizontalLabelColor = Color.GRAY;
    private int verticalLabelColor = Color.GRAY;
    private int axisTextSize = 18;
    private int labelTextSize = 18;
    private int padding = 40;
    private int backgroundColor = Color.TRANSPARENT;
    private int lineWidth = 3;
    private int pointRadius = 6;

    public void setAxisColor(int axisColor) {
        this.axisColor = axisColor;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public void setLabelColor(int labelColor) {
        this.horizontalLabelColor = labelColor;
        this.verticalLabelColor = labelColor;
    }

    public void setHorizontalLabelColor(int horizontalLabelColor) {
        this.horizontalLabelColor = horizontalLabelColor;
    }

    public void setVerticalLabelColor(int verticalLabelColor) {
        this.verticalLabelColor = verticalLabelColor;
    }

    public void setLabelSize(int labelSize) {
        this.labelTextSize = labelSize;
    }

    public void setLabelTextSize(int labelTextSize) {
        this.labelTextSize = labelTextSize;
    }

    public void setAxisTextSize(int axisTextSize) {
        this.axisTextSize = axisTextSize;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setPointRadius(int pointRadius) {
        this.pointRadius = pointRadius;
    }

    int getAxisColor() {
        return axisColor;
    }

    int getGridColor() {
        return gridColor;
    }

    int getHorizontalLabelColor() {
        return horizontalLabelColor;
    }

    int getVerticalLabelColor() {
        return verticalLabelColor;
    }

    int getAxisTextSize() {
        return axisTextSize;
    }

    int getLabelTextSize() {
        return labelTextSize;
    }

    int getPadding() {
        return padding;
    }

    int getBackgroundColor() {
        return backgroundColor;
    }

    int getLineWidth() {
        return lineWidth;
    }

    int getPointRadius() {
        return pointRadius;
    }
}
