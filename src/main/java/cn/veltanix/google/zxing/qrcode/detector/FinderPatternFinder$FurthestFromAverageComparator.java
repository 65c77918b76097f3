/*
 * Orders finder patterns by how far each estimated module size lies from the average given at
 * construction.
 */
package cn.veltanix.google.zxing.qrcode.detector;

import java.io.Serializable;
import java.util.Comparator;

final class FinderPatternFinder$FurthestFromAverageComparator implements Serializable, Comparator
{
    private float average;

    FinderPatternFinder$FurthestFromAverageComparator (float average)
    {
        this.average = average;
    }

    public int compareByDistance (FinderPattern firstCenter, FinderPattern secondCenter)
    {
        // The module size further from the average comes first
        float secondDistance = Math.abs (secondCenter.getEstimatedModuleSize () - average);
        float firstDistance = Math.abs (firstCenter.getEstimatedModuleSize () - average);
        // Example: with average 4, first size 6 (distance 2) and second size 5 (distance 1), this
        // returns -1, so the further first pattern sorts ahead; equal distances tie.
        return secondDistance < firstDistance ? -1 : secondDistance == firstDistance ? 0 : 1;
    }

    @Override
    public int compare (Object o1, Object o2)
    {
        return compareByDistance ((FinderPattern) o1, (FinderPattern) o2);
    }
}
