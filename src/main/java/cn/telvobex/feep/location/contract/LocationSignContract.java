package cn.telvobex.feep.location.contract;

import android.content.Intent;
import android.view.View;

import cn.telvobex.feep.location.bean.LocationItem;
import cn.telvobex.feep.location.bean.LocationTag;
import cn.telvobex.feep.location.bean.PoiWrapper;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Contract for the location sign-in screen. SignPresenterView lists the calls made on the
 * presenter side. SignView lists the calls the presenter makes back on the screen.
 */
public interface LocationSignContract {

    /**
     * Presenter-side operations: location and map setup, sign form state, POI list paging and
     * forwarded lifecycle events.
     */
    interface SignPresenterView {
        void requestLocationPermission();
        void setActionEnabled(boolean z);
        void hideSignForm();
        void showTitle(String str);

        void setupMap();
        void checkLocationService();
        void refreshLocation();
        boolean isLocationFixed();
        void onViewClicked(View view);
        void showLocationDetail(LocationItem locationItem);
        boolean isCustomAddressEnabled();
        String getCustomAddress();
        boolean isSignRequired();
        String getRemark();
        void refreshSignData();

        boolean hasNextPage();
        void reloadSignData();
        boolean isSearching();
        void resetSignState();
        void onSignStarted();
        void onSignFinished();
        void hideListViews();
        void resetLayout();
        String formatTime(long statusServerTime);
        void showLoading();
        void hideLoading();
        void updateTitle();
        boolean isWaitingForSign();

        void onResume();
        void onPause();
        void onDestroy();
        void loadMore();
        void setLoading(boolean loading);
        void showPoiList(List<PoiWrapper> poiWrappers, int pageNo);

        void onCenterChanged(LatLng latLng);
        void onPoiSelected(PoiItem poiItem);
        /**
         * Same signature as Activity.onActivityResult, so the hosting screen can forward it
         * unchanged.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        boolean isSignEnabled();
        String getSignAddress();
        PoiItem getSelectedPoi();
        void onListLoaded(boolean hasMore);
        boolean isSignSuccess();
    }

    /**
     * Screen-side operations the presenter drives: the POI list, the refresh indicator, map
     * movement, location details and time display.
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
        /**
         * Takes the same list-plus-page shape as PoiSearchView.showPoiList.
         */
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
