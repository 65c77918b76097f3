// Stand-in for the AMap SDK's TextureMapFragment (com.amap.api.maps): a platform Fragment holding the stand-in MapView.
package com.amap.api.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TextureMapFragment extends Fragment {
    private MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMapView();
    }

    public AMap getMap() {
        return getMapView().getMap();
    }

    private MapView getMapView() {
        if (mapView == null) mapView = new MapView(getActivity());
        return mapView;
    }
}
