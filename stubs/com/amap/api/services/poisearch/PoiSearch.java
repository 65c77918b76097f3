// Stand-in for the AMap search SDK's PoiSearch (com.amap.api.services.poisearch): searches the places in places.json beside it (class path); the location client's address lookup takes the nearest of them.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    private static final int CODE_SUCCESS = 1000;
    private static List<PoiItem> places;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.ctgr = ctgr == null ? "" : ctgr;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final PoiResult result = search();
        handler.post(() -> {
            if (listener != null) listener.onPoiSearched(result, CODE_SUCCESS);
        });
    }

    private PoiResult search() {
        List<String> categories = query.ctgr.isEmpty() ? null : Arrays.asList(query.ctgr.split("\\|"));
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem place : loadPlaces()) {
            if (!query.keyword.isEmpty() && !place.getTitle().contains(query.keyword)
                    && !place.getSnippet().contains(query.keyword)) continue;
            if (categories != null && !categories.contains(place.getTypeDes())) continue;
            if (!query.city.isEmpty() && !place.getCityName().contains(query.city)) continue;
            PoiItem item = copy(place);
            if (bound != null) {
                item.setDistance(Math.round(AMapUtils.calculateLineDistance(
                        new LatLng(bound.center.getLatitude(), bound.center.getLongitude()),
                        new LatLng(place.getLatLonPoint().getLatitude(), place.getLatLonPoint().getLongitude()))));
                if (item.getDistance() > bound.radius) continue;
            }
            found.add(item);
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(found, (a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        }
        int pageSize = Math.max(1, query.pageSize);
        int from = Math.min(found.size(), query.pageNum * pageSize);
        int to = Math.min(found.size(), from + pageSize);
        return new PoiResult(new ArrayList<>(found.subList(from, to)), (found.size() + pageSize - 1) / pageSize);
    }

    /**
     * The place of places.json nearest to the point, as the location client's address lookup finds it.
     */
    public static PoiItem nearest(double latitude, double longitude) {
        PoiItem nearest = null;
        float best = Float.MAX_VALUE;
        for (PoiItem place : loadPlaces()) {
            float distance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude),
                    new LatLng(place.getLatLonPoint().getLatitude(), place.getLatLonPoint().getLongitude()));
            if (distance < best) {
                best = distance;
                nearest = place;
            }
        }
        return nearest == null ? null : copy(nearest);
    }

    private static PoiItem copy(PoiItem place) {
        PoiItem item = new PoiItem(place.getPoiId(), place.getLatLonPoint(), place.getTitle(), place.getSnippet());
        item.setCityName(place.getCityName());
        item.setTypeDes(place.getTypeDes());
        return item;
    }

    private static synchronized List<PoiItem> loadPlaces() {
        if (places != null) return places;
        List<PoiItem> loaded = new ArrayList<>();
        try (InputStream in = PoiSearch.class.getResourceAsStream("places.json")) {
            if (in == null) throw new IllegalStateException("places.json is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                PoiItem item = new PoiItem(o.getString("id"), new LatLonPoint(o.getDouble("lat"), o.getDouble("lng")),
                        o.getString("title"), o.getString("address"));
                item.setCityName(o.getString("city"));
                item.setTypeDes(o.getString("type"));
                loaded.add(item);
            }
        } catch (IllegalStateException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("places.json unreadable", e);
        }
        places = loaded;
        return places;
    }
}
