/*
 * Connects a map screen to the shared POI locator: the host context must implement the map view,
 * and every locator callback is forwarded to it as a position change, a selected POI or a wrapped
 * POI list. The intent's "isSendLocation" value sets the mode: 603 asks the view to set up its
 * map, 601 restores saved state, and 601 also turns off searches on camera moves. Outside mode
 * 601, onCreate raises a move counter so the first camera change after it is skipped, and each
 * later change searches POIs around the new camera target. Pause stops the locator and resume
 * loads its next page.
 */
package cn.telvobex.feep.location.presenter2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.feep.location.contract.MapContract;
import cn.telvobex.feep.location.contract.PoiSearchContract;
import cn.telvobex.feep.location.bean.PoiWrapper;
import cn.telvobex.feep.location.presenter.DefaultLocationLocator;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图和POI搜索的 Presenter
 */
public class MapPoiPresenter implements PoiSearchContract.PoiSearchView, MapContract.MapPresenter {

    private PoiSearchContract locator;
    private MapContract.MapView view;
    private Context context;

    /**
     * Defaults to 0 when the intent has no extras or no such key, which behaves like any mode
     * other than 601.
     */
    private int sendLocationType;
    /**
     * Set by onCreate and cleared by onCameraChanged; a value of exactly 1 means the next camera
     * change is skipped.
     */
    private int moveCount = 0;

    public MapPoiPresenter(Context context) {
        this.context = context;
        this.view = (MapContract.MapView) context;

        this.locator = new DefaultLocationLocator(context, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Bundle extras = null;
        if (intent != null) extras = intent.getExtras();
        if (extras != null) {
            sendLocationType = extras.getInt("isSendLocation");
            if (sendLocationType == 603) {
                view.onMapCreated();
            } else if (sendLocationType == 601) {
                view.restoreState(extras);
            }
        }
    }

    @Override
    public void onPause() {
        this.locator.stop();
    }

    @Override
    public void setLoadingVisible(boolean finished) {

    }

    @Override
    public void onLocateChanged(boolean listening) {
        this.locator.refreshWithLoading(listening);
    }

    @Override
    public void onResume() {
        this.locator.loadNextPage();
    }

    @Override
    public void onCreate() {
        if (sendLocationType != 601) {
            // Counts up each time, so a second onCreate before a camera change makes the count 2
            // and the next move searches instead of being skipped.
            moveCount++;
        }
    }

    @Override
    public void setPageNo(int errorCode) {

    }

    @Override
    public void onCameraChanged(CameraPosition cameraPosition) {
        if (sendLocationType != 601) {
            // 第一次移动不重新检索
            if (moveCount == 1) {
                moveCount = 0;
                return;
            }
            moveCount = 0;
            try {
                // The search uses the camera target, not the user's position; any failure here is
                // printed and the move is ignored.
                LatLonPoint latLng = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                this.locator.searchPoint(latLng);
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
    }

    @Override
    public void moveToCenter(LatLng latLng) {
        this.view.setCenter(latLng);
        this.view.animateTo(latLng);
    }

    @Override
    public void selectPoi(PoiWrapper poiWrapper) {
        this.view.showPoi(poiWrapper);
    }

    @Override
    public void showPoiList(List<PoiWrapper> pois, int updatePage) {
        this.view.showPoiList(pois, updatePage);
    }

    @Override
    public void showPoiResult(List<PoiItem> pois, int updatePage) {
        this.view.showPoiList(toLocationItems(pois), updatePage);
    }

    private List<PoiWrapper> toLocationItems(List<PoiItem> pois) {
        List<PoiWrapper> locations = new ArrayList<>();
        // Null entries are skipped, so the result may be shorter than the input.
        for (PoiItem poi : pois) {
            if (poi == null) continue;
            PoiWrapper item = new PoiWrapper();
            item.poiItem = poi;
            locations.add(item);
        }
        return locations;
    }

    /**
     * 检测GPS状态，是否要转定位
     */
    private void checkGpsAndLocate() {
        // Despite its name the check reads the GPS provider state; with GPS off a dialog offers to
        // continue through the view, otherwise the locator refreshes.
        if (!hasLocationPermission()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(context.getResources().getString(R.string.lbl_text_open_gps));
            builder.setPositiveButton(context.getResources().getString(R.string.lockpattern_confirm_button_text), (dialog, which) -> {
                view.onMapResumed();
            });
            builder.setNeutralButton(context.getResources().getString(R.string.cancel_group_chat), (dialog, which) -> {
                dialog.dismiss();
            });
            builder.show();
        } else {
            this.locator.refresh();
        }
    }

    /**
     * GPS状态
     */
    @Override
    public boolean hasLocationPermission() {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void showGpsDisabled() {
        this.checkGpsAndLocate();
    }

    @Override
    public void showCenter(LatLng latLng) {
        // The new position is not used here; the locator searches around its own current location.
        this.locator.searchAround();
    }

    @Override
    public void showProgress() {
        // 取消加载动画
        this.view.setMyLocationEnabled(false);
    }

    @Override
    public void showError() {
        LoadingDialog.dismiss();
    }

}
