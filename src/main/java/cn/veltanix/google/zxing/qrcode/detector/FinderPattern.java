/*
 * Holds a detected finder pattern's estimated module size and a count, both read by the finder's
 * comparators for sorting.
 */
package cn.veltanix.google.zxing.qrcode.detector;

/**
 * 定位图案，二维码中角上的黑白块
 */
public final class FinderPattern extends cn.veltanix.google.zxing.ResultPoint
{

    private float estimatedModuleSize;
    private int count;

    /**
     *获取单元大小
     * @return 单元大小
     */
    public float getEstimatedModuleSize ()
    {
        return estimatedModuleSize;
    }

    /**
     * 获取计数
     * @return 计数
     */
    int getCount ()
    {
        return count;
    }
}
