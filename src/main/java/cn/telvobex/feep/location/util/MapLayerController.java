package cn.telvobex.feep.location.util;

import android.content.Context;
import android.graphics.Color;

import cn.telvobex.feep.location.bean.PoiWrapper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the sign layers on the map: the sign place with its radius ring, the route from the user,
 * the user's marker (turned by the rotation listener) and the nearby places.
 */
public class MapLayerController {
    private static final double METERS_PER_DEGREE = 111320d;

    private final Context context;
    private final AMap map;
    private final SensorRotationListener rotationListener;
    private int radius;

    public MapLayerController(Context context, AMap map, SensorRotationListener rotationListener) {
        this.context = context;
        this.map = map;
        this.rotationListener = rotationListener;
    }

    public void clearSignLayer(LatLng signLatLng) {
        if (map == null) return;
        map.clear();
        if (signLatLng != null) {
            map.addMarker(new MarkerOptions().position(signLatLng)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        }
    }

    public void drawRadius(LatLng center, int radius) {
        if (map == null || center == null || radius <= 0) return;
        List<LatLng> ring = new ArrayList<>();
        double latSpan = radius / METERS_PER_DEGREE;
        double lngSpan = radius / (METERS_PER_DEGREE * Math.cos(Math.toRadians(center.latitude)));
        for (int i = 0; i <= 36; i++) {
            double angle = Math.toRadians(i * 10);
            ring.add(new LatLng(center.latitude + latSpan * Math.sin(angle), center.longitude + lngSpan * Math.cos(angle)));
        }
        map.addPolyline(new PolylineOptions().addAll(ring).width(3).color(Color.rgb(0x1e, 0x88, 0xe5)));
    }

    public void drawRoute(List<LatLng> points) {
        if (map == null || points == null) return;
        map.addPolyline(new PolylineOptions().addAll(points).width(6).color(Color.rgb(0xff, 0x98, 0x00)));
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setCenterMarker(LatLng latLng) {
        if (map == null || latLng == null) return;
        Marker marker = map.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
        if (rotationListener != null) rotationListener.setMarker(marker);
        map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    public void moveToSign(LatLng signLatLng) {
        if (map == null || signLatLng == null) return;
        map.moveCamera(CameraUpdateFactory.changeLatLng(signLatLng));
    }

    public void drawPois(LatLng userLatLng, List<PoiWrapper> pois) {
        if (map == null) return;
        map.clear();
        if (userLatLng != null) setCenterMarker(userLatLng);
        if (pois == null) return;
        for (PoiWrapper wrapper : pois) {
            if (wrapper == null || wrapper.poiItem == null || wrapper.poiItem.getLatLonPoint() == null) continue;
            map.addMarker(new MarkerOptions()
                    .position(new LatLng(wrapper.poiItem.getLatLonPoint().getLatitude(), wrapper.poiItem.getLatLonPoint().getLongitude()))
                    .title(wrapper.poiItem.getTitle())
                    .snippet(wrapper.poiItem.getSnippet()));
        }
    }
}
