package cn.renvetia.support.view.fancychart.data;

public class LabeledValue  implements Comparable{

	public double value;
	public String label;

	@Override
	public int compareTo(Object arg0) {
		return this.compareValue((LabeledValue) arg0);
	}

	public LabeledValue(double v, String l) {
		this.value = v;
		this.label = l;
	}

	public int compareValue(LabeledValue arg0) {
		// Double.compare puts NaN after every number and -0.0 before 0.0.
		return Double.compare(value, arg0.value);
	}

}
