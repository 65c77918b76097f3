// Stand-in for the AMap SDK's Marker (com.amap.api.maps.model): one row of plain views in the stand-in MapView.
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final String id;
    private final MarkerOptions options;
    private final View icon;
    private boolean infoWindowShown;

    public Marker(AMap map, String id, MarkerOptions options, View icon) {
        this.map = map;
        this.id = id;
        this.options = options;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void setRotateAngle(float angle) {
        icon.setRotation(angle);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
        infoWindowShown = false;
    }
}
