/*
 * Pairs a number with its display text and orders pairs by the number through Double.compare; as a
 * raw Comparable, compareTo casts and throws ClassCastException for any other type.
 */
package cn.renvetia.support.view.fancychart.data;

public class LabeledValue  implements Comparable{

	public double value;
	public String label;

	@Override
	public int compareTo(Object other) {
		return this.compareValue((LabeledValue) other);
	}

	public LabeledValue(double value, String label) {
		this.value = value;
		this.label = label;
	}

	public int compareValue(LabeledValue other) {
		return Double.compare(value, other.value);
	}

}
