/*
 * Keeps a short history of viewed places in the map that LocationStore loads and saves, keyed by
 * poiId. Every change loads the whole map, edits it and writes it back. addHistory caps the size
 * by trimming before it inserts, and getHistory returns the stored items that have a poiId, in
 * reversed iteration order.
 */
package cn.telvobex.feep.location.util;

import android.text.TextUtils;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.location.bean.LocationItem;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 *   History缓存类
 */
public class PoiHistoryCache {

    /**
     * 从列表中增加一条缓存
     */
    public static void addFromPoi(PoiItem poiItem) {
        if (poiItem == null || TextUtils.isEmpty(poiItem.getPoiId())) return;
        // The stored address is the city name joined directly to the snippet, with no separator.
        addHistory(poiItem.getPoiId(), poiItem.getTitle(), poiItem.getCityName() + poiItem.getSnippet());
    }

    /**
     * 增加一条浏览历史记录
     */
    public static void addHistory(String id, String name, String address) {
        Map<String, LocationItem> cachedMap = LocationStore.getInstance().loadLocationList();
        if (cachedMap == null) cachedMap = new HashMap<>();
        //尝试着根据id取出原有缓存，有的话就不再缓存，重新写入即可
        if (cachedMap.containsKey(id)) {
            cachedMap.remove(id);
        }
        // Trimming at five or more keeps the total at most five. With five valid entries,
        // trimHistory drops the first one iterated, leaving four, and the put below makes five
        // again.
        if (cachedMap.size() >= 5) {
            trimHistory(cachedMap);
        }
        LocationItem historyItem = new LocationItem();
        historyItem.poiId = id;
        historyItem.title = name;
        historyItem.address = address;
        cachedMap.put(id, historyItem);
        LocationStore.getInstance().saveLocationList(cachedMap);
    }

    /******
     * History缓存的获取，无poiId的缓存项不返回
     *****/
    public static List<LocationItem> getHistory() {
        Map<String, LocationItem> historyMap = LocationStore.getInstance().loadLocationList();
        // Returns null, not an empty list, when the store has nothing.
        if (historyMap == null) return null;
        List<LocationItem> historyList = new ArrayList<>();
        for (String s : historyMap.keySet()) {
            LocationItem hisItem = historyMap.get(s);
            if (hisItem == null || TextUtils.isEmpty(hisItem.poiId)) continue;
            historyList.add(historyMap.get(s));//必须有poiid
        }
        Collections.reverse(historyList);
        return historyList;
    }

    /**
     * 剪切历史记录
     */
    private static void trimHistory(Map<String, LocationItem> locationItemMap) {
        // Keys are collected first and removed after the loop, so the map is not changed while its
        // key set is being iterated.
        List<String> removeKeys = new ArrayList<>();
        int count = 1;
        //在列表中剪切
        for (String key : locationItemMap.keySet()) {
            LocationItem item = locationItemMap.get(key);
            if (count == 1 || item == null || TextUtils.isEmpty(item.poiId)) {
                //第一项或者无poiId都删除
                removeKeys.add(key);
            }
            count++;
        }
        if (!MiscUtils.isCollectionEmpty(removeKeys)) {
            for (String key : removeKeys) {
                if (locationItemMap.containsKey(key))
                    locationItemMap.remove(key);
            }
        }
    }

    /*****
     * 根据poiId删除history
     */
    public static void removeHistory(String poiId) {
        Map<String, LocationItem> cachedMap = LocationStore.getInstance().loadLocationList();
        if (cachedMap != null && cachedMap.containsKey(poiId)) {
            cachedMap.remove(poiId);
            // The store is written only when the id was present.
            LocationStore.getInstance().saveLocationList(cachedMap);
        }
    }
}
