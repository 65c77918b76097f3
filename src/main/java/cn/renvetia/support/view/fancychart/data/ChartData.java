/*
 * Holds a chart's axis labels, its marks and two colors derived from one color string. X and y
 * labels can be generated from the largest mark index in steps of a tenth of that index. The min
 * and max getters read the first and last label, so they are only the true extremes while each
 * label list stays in ascending order. The mark and label lists are returned directly, so callers
 * share and can change them.
 */
package cn.renvetia.support.view.fancychart.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChartData{

	private static final String TAG = ChartData.class.getName();

	private List<LabeledValue> yLabels = new ArrayList<LabeledValue>();
	private List<LabeledValue> xLabels = new ArrayList<LabeledValue>();
	private List<Marker2> marks = new ArrayList<Marker2>();

	private int lineColor;
	private int fillColor;
	
	public ChartData(String color) {

		lineColor = Color.parseColor(color);
		// Puts "33" in front of the hex digits as an alpha byte, so "#FF0000" becomes "#33FF0000",
		// a translucent copy of the line color; only a six-digit "#RRGGBB" input gives a string
		// Color.parseColor accepts, anything else makes it throw IllegalArgumentException.
		fillColor = Color.parseColor("#33"+color.replace("#", ""));
	}

	public int getLineColor() {
		return lineColor;
	}
	
	public int getFillColor() {
		return fillColor ;
	}

	/**
	 * Sorts the whole list on every add so that getXMin and getXMax keep reading the smallest and
	 * largest value.
	 */
	public void addXLabel(double v, String l) {
		xLabels.add(new LabeledValue(v, l));
		// always sorted by value
		Collections.sort(xLabels);
	}
	
	public List<LabeledValue> getXLabels() {
		return xLabels;
	}

	public List<LabeledValue> getYLabels() {
		return yLabels;
	}
	
	
	// For marks
	public ChartData addMark(int xIndex, int yIndex, String startLabel, String endLabel) {
		Marker2 mark = new Marker2(xIndex, yIndex);
		mark.startLabel = startLabel;
		mark.endLabel = endLabel;
		marks.add(mark);
		return this;
	}

	public ChartData addMark(int xIndex, int yIndex) {
		addMark(xIndex, yIndex, null, null);
		return this;
	}

	/**
	 * Appends labels without sorting, and with no marks, or only marks at index 0 or below,
	 * nothing is added.
	 */
	public void computeXTicks() {
		int i = 0;
		
		int maxMark = 0;
		for(Marker2 mark : marks) {
			// maxMark starts at 0, so negative indices never lower it and an empty mark list
			// leaves it at 0.
			maxMark = (Double.compare(mark.xIndex, maxMark) > 0) ? mark.xIndex : maxMark;
		}
		
		double range = maxMark;
		double start = 0 ; 
		while (Double.compare(start, range) < 0) {

			String label = Integer.toString((int) start);
			if(Double.compare(start, 0)<0 ){
				label = String.format("%.3f", start);
			}

			xLabels.add(new LabeledValue(start, label));
			// The step is a tenth of the range and the loop stops before reaching it: a max of 50
			// gives 0, 5, … 45 (ten labels), and a max of 7 gives values 0, 0.7, 1.4 … 6.3
			// labelled "0", "0", "1", "2", "2", "3", "4", "4", "5", "6" by int truncation.
			start = range * ++i / 10;
			
			
		}
		

	}

	
	/**
	 * Same ten-step scheme as computeXTicks, using the y indices of the marks.
	 */
	public void computeYTicks() {
		int i = 0;

		int maxMark = 0;
		for(Marker2 mark : marks) {
			maxMark = (Double.compare(mark.yIndex,maxMark) > 0) ? mark.yIndex : maxMark;
		}
		
		double range = maxMark;
		double start = 0 ; 
		while (Double.compare(start, range) < 0) {
			
			String label = Integer.toString((int) start);
			if(Double.compare(start, 0)<0 ){
				label = String.format("%.3f", start);
			}

			yLabels.add(new LabeledValue(start, label));

			start = range * ++i / 10;
		}
	}

	
	public double getXMin() {
		
		// An empty list reports 0 rather than throwing.
		return (xLabels.size() == 0) ? 0 : xLabels.get(0).value;
	}

	public double getXMax() {
		return (xLabels.size() == 0) ? 0 : xLabels.get(xLabels.size() - 1).value;
	}

	public double getYMin() {
		return (yLabels.size() == 0) ? 0 : yLabels.get(0).value;
	}

	public double getYMax() {
		return (yLabels.size() == 0) ? 0 : yLabels.get(yLabels.size() - 1).value;
	}

	public List<Marker2> getMarks() {
		return marks;
	}
	
}
