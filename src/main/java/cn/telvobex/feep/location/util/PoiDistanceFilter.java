/*
 * Prepares AMap PoiItem search results for a list. filterByDistance prunes the given list in place
 * by each item's reported distance. The two converters copy non-null items into new PoiWrapper
 * objects, and the second also flags whether each item lies within a radius of a centre point.
 * That flag comes from calculateDistance, which returns the straight-line distance minus the
 * range, so zero or less means inside.
 */
package cn.telvobex.feep.location.util;

import cn.telvobex.feep.location.bean.PoiWrapper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiDistanceFilter {
    /**
     * @param data        原数据
     * @param mode        当前模式，为605时不过滤
     * @param distanceRan 控制距离范围
     */
    public static void filterByDistance(List<PoiItem> data, int mode, int distanceRan) {
        // Mode 605 leaves the list untouched. Null items are skipped and so stay in the list.
        if (mode == 605) return;
        List<PoiItem> removeList = new ArrayList<>();
        for (PoiItem item : data) {
            if (item == null) {
                continue;
            }
            if (item.getDistance() > distanceRan) {
                removeList.add(item);
            }
        }
        // Removals are gathered first and applied after the loop, since removing from the list
        // while iterating over it would throw ConcurrentModificationException.
        data.removeAll(removeList);
    }

    /**
     * 转换成带wrapper的对象
     */
    public static List<PoiWrapper> toWrappers(List<PoiItem> poiItems) {
        List<PoiWrapper> wrappers = new ArrayList<>();
        for (PoiItem item : poiItems) {
            if (item == null) continue;
            PoiWrapper wrapper = new PoiWrapper();
            wrapper.poiItem = item;
            wrappers.add(wrapper);
        }
        return wrappers;
    }

    /**
     * 转换成wrapper，并标记是否在中心点的范围内
     */
    public static List<PoiWrapper> toWrappersWithDistance(List<PoiItem> fetchData, LatLng centerPoint, int distanceRange) {
        List<PoiWrapper> wrappers = new ArrayList<>();
        for (PoiItem item : fetchData) {
            if (item == null) continue;
            PoiWrapper wrapper = new PoiWrapper();
            wrapper.poiItem = item;
            wrapper.withinRange = isWithinRange(item.getLatLonPoint(), centerPoint, distanceRange);
            wrappers.add(wrapper);
        }
        return wrappers;
    }

    /**
     * 判断是否在range内
     */
    private static boolean isWithinRange(LatLonPoint latLonPoint, LatLng centerPoint, int distanceRange) {
        LatLng destPoint = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        float distance = calculateDistance(destPoint, centerPoint, distanceRange);
        return distance <= 0;
    }

    /**
     * 计算两点间的距离与范围之差
     */
    public static float calculateDistance(LatLng start, LatLng end, int rangeDistance) {
        // A missing point returns the range itself, so with a positive range it counts as outside.
        // Example: points 800 apart with range 1000 give -200, which is inside.
        if (start == null || end == null) return rangeDistance;
        float distance = AMapUtils.calculateLineDistance(start, end);
        //如果它的distance小于rangeDistance那么，他将小于0
        return distance - rangeDistance;
    }
}
