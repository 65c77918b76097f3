/*
 * Picks a rounded upper bound for a chart axis from the largest data value. It also offers a
 * shared formatter that prints at most two decimals.
 */
package cn.renvetia.support.util;

import java.text.DecimalFormat;
import java.util.Arrays;

public class ScaleUtils {

    public static DecimalFormat decimalFormat = new DecimalFormat("0.##");

    /**
     * Sorts the caller's array in place, and throws if the array is empty. A max below 1 gives 1,
     * and a max below 10 gives 10. Above that, the max is divided by ten until it is at most 10,
     * rounded up, then scaled back. For example, 347 becomes 3.47 with j=2, then 4, then 400.
     */
    public static int calculateScaleStep(double[] datas) {
        Arrays.sort(datas);
        double realyMax = datas[datas.length - 1];
        int maxScale;
        if (realyMax < 1) {
            maxScale = 1;
        } else if (realyMax < 10) {
            maxScale = 10;
        } else {
            int j = 0;
            while (realyMax > 10) {
                j++;
                realyMax = realyMax / 10;
            }
            realyMax = Math.ceil(realyMax);
            double p = realyMax * Math.pow(10, j);
            maxScale = (int) p;
        }
        return maxScale;
    }
}
