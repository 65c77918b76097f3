// Stand-in for the AMap SDK's BitmapDescriptor (com.amap.api.maps.model): a marker icon kept as a colour.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int color;

    BitmapDescriptor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
