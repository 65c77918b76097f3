// Stand-in for the AMap SDK's AMap controller (com.amap.api.maps): keeps camera, markers and lines, shows markers as rows in MapView.
package com.amap.api.maps;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Map<Marker, LinearLayout> markers = new LinkedHashMap<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10f;
    private int markerCount;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapClickListener mapClickListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
        mapView.setOnClickListener(v -> {
            if (mapClickListener != null) mapClickListener.onMapClick(target);
        });
        mapView.showCamera(getCameraPosition());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = update.zoom;
        mapView.showCamera(getCameraPosition());
    }

    public Marker addMarker(MarkerOptions options) {
        LinearLayout row = new LinearLayout(mapView.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        LinearLayout line = new LinearLayout(mapView.getContext());
        View icon = new View(mapView.getContext());
        icon.setBackgroundColor(options.getIcon() == null ? Color.RED : options.getIcon().getColor());
        line.addView(icon, new LinearLayout.LayoutParams(24, 24));
        TextView text = new TextView(mapView.getContext());
        String title = options.getTitle() != null ? options.getTitle()
                : options.getPosition() == null ? "" : options.getPosition().latitude + ", " + options.getPosition().longitude;
        text.setText(options.getSnippet() == null ? title : title + "\n" + options.getSnippet());
        line.addView(text);
        row.addView(line);
        Marker marker = new Marker(this, "Marker" + (++markerCount), options, icon);
        line.setOnClickListener(v -> {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) marker.showInfoWindow();
        });
        markers.put(marker, row);
        mapView.addMarkerView(row);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        for (LinearLayout row : markers.values()) mapView.removeMarkerView(row);
        markers.clear();
        polylines.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public boolean showInfoWindow(Marker marker) {
        LinearLayout row = markers.get(marker);
        if (row == null) return false;
        hideInfoWindow(marker);
        View info = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (info == null && infoWindowAdapter != null) info = infoWindowAdapter.getInfoContents(marker);
        if (info == null) {
            if (marker.getTitle() == null) return false;
            TextView text = new TextView(mapView.getContext());
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            info = text;
        }
        info.setOnClickListener(v -> {
            if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
        });
        row.addView(info);
        return true;
    }

    public void hideInfoWindow(Marker marker) {
        LinearLayout row = markers.get(marker);
        if (row != null && row.getChildCount() > 1) row.removeViewAt(1);
    }
}
