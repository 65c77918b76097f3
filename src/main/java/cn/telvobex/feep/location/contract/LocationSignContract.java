/*
 * Declares two interfaces for signing with location, with only signatures, so ordering and
 * threading rules come from the implementations. SignPresenterView is the operation set a caller
 * drives: locating and GPS checks, network checks, POI search and drawing, map movement, sign
 * submission, timeouts and lifecycle hooks. SignView is the display side, receiving list pages,
 * refresh state, time text, location info and errors.
 */
package cn.telvobex.feep.location.contract;

import android.content.Intent;
import android.view.View;

import cn.telvobex.feep.location.bean.LocationItem;
import cn.telvobex.feep.location.bean.LocationTag;
import cn.telvobex.feep.location.bean.PoiWrapper;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;

import java.util.List;

public interface LocationSignContract {

    /**
     * Holds the host lifecycle hooks onStop, onDestroy and onActivityResult next to the locating,
     * POI and submission operations, so an implementation must be forwarded these calls by its
     * host.
     */
    interface SignPresenterView {
        boolean isGpsEnabled();
        void refreshLocator(boolean showLoading);
        void stopLocating();
        void checkNetwork();
        void setNetworkOk(boolean networkOk);
        void loadSignPlaces();
        void initSignHelper();
        void setBottomView(View bottomView);
        void startLocating();
        void startRobotHelper();
        void onStop();
        void onDestroy();
        void onPoiClick(PoiItem poi);
        void openAttendanceMenu();
        void openOnSiteSign();
        void openPoiSearch();
        void submitSign();
        void submitSignRequest();
        void onLocatorStopped();
        /**
         * formatTime turns a server time given as a long into display text; the unit is set by the
         * implementation.
         */
        String formatTime(long statusServerTime);
        boolean isWithinSignTime();
        boolean isLocationOptional();
        void sendSignStatus(boolean error);
        /**
         * drawPois takes a page number with the wrapped POIs, matching the zero-based pages used
         * by the POI search.
         */
        void drawPois(List<PoiWrapper> pois, int updatePage);
        boolean isOnSite();
        void moveMapToSign();
        boolean hasMultiplePlacesInList();
        void showCustomSwitchDialog();
        boolean hasLocation();
        String getSignName();
        String getSignAddress();
        void showLocationDialog();
        String getTimeText();
        void updateMapLayers(LatLng latLng);
        boolean isSignPlaceValid();
        void refreshSignState();
        void startSignTimeout();
        void searchPoi(String keyword);
        PoiItem getSelectedPoi();
        boolean isRobotStart();
        void setSelectedPlace(LocationItem location);
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * showSignList also takes a page number, and setTimeLayoutVisibility takes a plain int
     * visibility value.
     */
    interface SignView {

        void onLocationItemSelected(PoiWrapper wrapper);
        void onCenterChanged(LatLng latLng);
        int getSignType();
        void showSignForm();
        void setActionEnabled(boolean enabled);
        void moveToLocation(LatLng latLng);
        void onListLoaded(boolean hasMore);

        void showOutSignView();
        void refreshLocation();
        void refreshSignData();
        void showSignList(List<PoiWrapper> poiWrappers, int pageNo);
        void setRefreshing(boolean refreshing);
        void showSignError();
        void openLocationSettings();
        void showLocationInfo(LocationTag locationTag);
        void showCurrentTime(String time, String message);
        void updateNextTime(long time);
        void setTimeLayoutVisibility(int visibility);
        void stopRefreshing();
        void clearList();

    }

}
