/*
 * Holds the data for one stacked bar: a total, one value and one color string per segment, and an
 * optional background color. The nested builder collects them with chained setters, and build()
 * passes itself to the constructor, which copies each field; the arrays are shared by reference,
 * not copied.
 */
package cn.renvetia.support.view.Histogram;

public class HistogramVO {
    private int total;
    private double[] values;
    private String[] colors;
    private String backgroundColor;

    public HistogramVO(HistogramVOBuilder builder) {
        this.total=builder.total;
        this.values=builder.values;
        this.colors=builder.colors;
        this.backgroundColor=builder.backgroundColor;
    }

    public int getTotal() {
        return total;
    }

    public double[] getValues() {
        return values;
    }

    public String[] getColors() {
        return colors;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Fields never set keep their defaults: total 0, null arrays and a null background color.
     */
    public static class HistogramVOBuilder{
        private int total;
        private double[] values;
        private String[] colors;
        private String backgroundColor;

        public HistogramVOBuilder setValues(double[] values) {
            this.values = values;
            return this;
        }

        public HistogramVOBuilder setTotal(int total) {
            this.total = total;
            return this;
        }

        public HistogramVOBuilder setColors(String[] colors) {
            this.colors = colors;
            return this;
        }

        public HistogramVOBuilder setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public HistogramVO build(){
            return new HistogramVO(this);
        }

    }
}
