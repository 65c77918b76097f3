/*
 * Declares a map screen's two sides: MapPresenter receives lifecycle calls, camera changes,
 * location toggles and new intents and answers the permission check, while MapView shows POIs and
 * POI pages, centers or animates the camera and restores saved state.
 */
package cn.telvobex.feep.location.contract;

import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feep.location.bean.PoiWrapper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface MapContract {
    interface MapView {
        void showPoi(PoiWrapper data);
        void showPoiList(List<PoiWrapper> wrappers, int pageNo);
        void setMyLocationEnabled(boolean b);
        void onMapCreated();
        void onMapResumed();
        void animateTo(LatLng position);
        void setCenter(LatLng center);

        /**
         * Takes the Bundle handed to the host on recreation, which is null on a first start.
         */
        void restoreState(Bundle savedInstanceState);
    }

    interface MapPresenter {
        void onCreate();

        void onResume();

        void onPause();

        void onLocateChanged(boolean locate);

        void onCameraChanged(CameraPosition position);

        void onNewIntent(Intent intent);

        boolean hasLocationPermission();

    }
}
