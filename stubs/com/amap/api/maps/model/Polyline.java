// Stand-in for the AMap SDK's Polyline (com.amap.api.maps.model): a line kept by the map, not drawn.
package com.amap.api.maps.model;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }
}
