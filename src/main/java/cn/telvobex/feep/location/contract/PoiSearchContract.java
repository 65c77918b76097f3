/*
 * Declares a POI search that locates the device, queries pages of nearby places and reports
 * through PoiSearchView, which shows progress, errors, a GPS-off state, the center and result
 * pages.
 */
package cn.telvobex.feep.location.contract;

import cn.telvobex.feep.location.bean.PoiWrapper;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.List;

public interface PoiSearchContract {
    void setSignType(int signType);
    void stop();
    void refresh();
    void refreshWithLoading(boolean autoRefresh);
    void searchKeyword(String keyword);
    void loadNextPage();
    void searchAround();
    /**
     * In DefaultLocationLocator the boolean is a force flag and the int a radius; only false with
     * sign type 602 bounds the search to that radius.
     */
    void searchWithRadius(boolean b, int i);
    void searchPoint(LatLonPoint latLonPoint);

    interface PoiSearchView {
        void showGpsDisabled();
        void showProgress();
        void setPageNo(int pageNo);
        void selectPoi(PoiWrapper poiWrapper);
        void moveToCenter(LatLng center);
        void showPoiList(List<PoiWrapper> data, int pageNo);
        void showCenter(LatLng latLng);
        void showError();
        void setLoadingVisible(boolean visiible);
        void showPoiResult(List<PoiItem> pois, int pageNo);
    }
}
