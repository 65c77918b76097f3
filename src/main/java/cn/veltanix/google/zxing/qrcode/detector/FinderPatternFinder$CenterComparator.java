/*
 * Orders finder patterns for sorting: by descending count, then by how close each estimated module
 * size is to the average given at construction.
 */
package cn.veltanix.google.zxing.qrcode.detector;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 比较器
 */
final class FinderPatternFinder$CenterComparator implements Serializable, Comparator
{
    private float average;

    FinderPatternFinder$CenterComparator (float average)
    {
        this.average = average;
    }

    public int compareByCenter (FinderPattern firstCenter, FinderPattern secondCenter)
    {
        // Higher count first; on equal counts, the module size closer to the average comes first
        int result;
        if (secondCenter.getCount () == firstCenter.getCount ())
        {
            float secondDistance = Math.abs (secondCenter.getEstimatedModuleSize () - average);
            float firstDistance = Math.abs (firstCenter.getEstimatedModuleSize () - average);
            // Example: with average 4, first size 3.5 (distance 0.5) and second size 5 (distance
            // 1), this returns -1, so the first sorts ahead.
            result = secondDistance < firstDistance ? 1 : secondDistance == firstDistance ? 0 : -1;
        }
        else
        {
            // Subtraction is positive when the second pattern has the higher count, which places
            // it first.
            result = secondCenter.getCount () - firstCenter.getCount ();
        }
        return result;
    }

    @Override
    public int compare (Object o1, Object o2)
    {
        return compareByCenter ((FinderPattern) o1, (FinderPattern) o2);
    }
}
