/*
 * Keeps the signed-location list in LocationStore as a map keyed by POI id and reads it back as a
 * list. saveLocations replaces the whole stored map. loadLocations skips null entries and entries
 * without a poiId.
 */
package cn.telvobex.feep.location.util;

import android.text.TextUtils;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.location.bean.LocationItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LocationCache {

    public static void saveLocations(List<LocationItem> locations) {
        Map<String, LocationItem> cacheMap = LocationStore.getInstance().loadSignList();
        // The map is cleared so a save fully replaces the old data; items that share a poiId keep
        // only the last one.
        if (cacheMap == null) {
            cacheMap = new HashMap<String, LocationItem>();
        } else {
            cacheMap.clear();
        }
        if (!MiscUtils.isCollectionEmpty(locations)) {
            for (LocationItem info : locations) {
                cacheMap.put(info.poiId, info);
            }
        }
        LocationStore.getInstance().saveSignList(cacheMap);
    }

    public static List<LocationItem> loadLocations() {
        List<LocationItem> result = null;
        Map<String, LocationItem> cacheMap = LocationStore.getInstance().loadSignList();
        // Returns null when nothing is stored, but an empty list when a map exists with no valid
        // entries; the order is the map's iteration order.
        if (cacheMap != null) {
            result = new ArrayList<LocationItem>();
            Iterator<String> uuids = cacheMap.keySet().iterator();
            while (uuids.hasNext()) {
                LocationItem info = cacheMap.get(uuids.next());
                if (info != null && !TextUtils.isEmpty(info.poiId)) {
                    result.add(info);
                }
            }
        }
        return result;
    }
}
