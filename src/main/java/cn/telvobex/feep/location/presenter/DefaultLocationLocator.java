/*
 * Locates the device, then runs paged AMap POI searches around that point and reports them to a
 * PoiSearchView. startLocating stores the page and refresh flag and recreates a LocationHelper
 * that keeps fixing position; each fix resets the page, stores the center and may move the view,
 * but does not search. Searches run only through searchAround, searchWithRadius, searchAt or
 * searchPoint: doSearch builds a query by sign type, bounds it around the stored center and
 * searches asynchronously. Results update pageCount and reach the view, loadMore reuses the last
 * query for the next page, and for type 605 an empty first page triggers one retry with no bound.
 */
package cn.telvobex.feep.location.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.location.contract.PoiSearchContract;
import cn.telvobex.feep.location.util.LocationHelper;
import cn.telvobex.feep.location.views.LocationSignActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.renvetia.parksonline.R;

import java.util.List;

public  class DefaultLocationLocator implements PoiSearchContract{

    private Context context;
    /**
     * Zero-based page for the next query; reset to 0 by startLocating(0), searchAt and every
     * location fix.
     */
    private int pageNo = 0;
    /**
     * Page total from the last non-null result; loadMore stops once pageNo reaches pageCount - 1.
     */
    private int pageCount;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private PoiSearchView view;
    private int signType;
    /**
     * forceSearch and radius are the last values passed in, replayed by searchAround.
     */
    private boolean forceSearch;
    /**
     * Replaced by each fix or searchAt; while null no bound is set and loadMore searches nothing.
     */
    private LatLonPoint centerPoint = null;
    /**
     * Used only by types 602 and 605; the other types send a fixed category list instead.
     */
    private  String keyword = "";
    private boolean autoRefresh = true;
    private int radius;
    private LocationHelper locator;

    /**
     * 1 normally; 2 while the unbounded retry for an empty first page of type 605 is running.
     */
    private int moreState = 1;

    public DefaultLocationLocator(Context context, PoiSearchView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void setSignType(int signType) {
        this.signType = signType;
    }

    @Override
    public void stop() {
        if (locator != null) locator.stopIntervalLocation();
    }

    @Override
    public void refresh() {
        // Keeps the current page for clearing purposes, but the next fix resets pageNo to 0
        // anyway.
        startLocating(pageNo, autoRefresh);
    }

    @Override
    public void refreshWithLoading(boolean autoRefresh) {
        startLocating(0, autoRefresh);
    }

    @Override
    public void searchKeyword(String keyword) {
        this.keyword = keyword;
        // Restarts from page 0 with auto refresh; the new keyword takes effect in the next
        // doSearch.
        startLocating(0, true);
    }

    @Override
    public void loadNextPage() {
        loadMore();
    }

    @Override
    public void searchAround() {
        doSearch(forceSearch, radius);
    }

    @Override
    public void searchWithRadius(boolean forceSearch, int radius) {
        this.forceSearch = forceSearch; this.radius = radius;
        doSearch(this.forceSearch, this.radius);
    }

    public void searchAt(boolean forceSearch, LatLonPoint latLonPoint) {
        this.forceSearch = forceSearch;
        centerPoint = latLonPoint;
        pageNo = 0;
        // Always passes 500. Traced for searchPoint: force is true, so applyBound takes the
        // default bound, which is 500, or 1000 for type 605.
        searchWithRadius(forceSearch, 500);
    }

    @Override
    public void searchPoint(LatLonPoint latLonPoint) {
        searchAt(true, latLonPoint);
    }

    public void startLocating(int pageNo, boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        this.pageNo = pageNo;
        showProgress();
        // Page 0 means a fresh list, so the view's selection is cleared first.
        if (pageNo == 0) clearResult();
        locate();
    }

    private void doSearch(boolean forceSearch, int radius) {
        // Types 602 and 605 search by text; with an empty keyword no query is sent and the view
        // gets an error instead.
        if (signType == 602 || signType == 605) {
            if (TextUtils.isEmpty(keyword)) {
                showError(); return;
            }
        }
        try {
            createQuery();
            applyBound(forceSearch, radius);
            startPoiSearch();
        } catch (Exception e) { showError(); e.printStackTrace(); }
    }

    private void showError() {
        // Calls view.showProgress and then view.showError; both search listener methods call this
        // before anything else, so every reply passes through it.
        if (view != null) { showProgress(); view.showError(); }
    }

    private void notifyLoading(boolean loading) {
        if (view != null) view.setLoadingVisible(loading);
    }

    private void clearResult() {
        if (view != null) view.selectPoi(null);
    }

    private void showEmpty(int pageNo) {
        if (view != null) view.showPoiList(null, pageNo);
    }

    private void showProgress() {
        if (view != null) view.showProgress();
    }

    private void locate() {
        // The previous helper's interval location is stopped before a new helper is made, so this
        // class runs only one interval request at a time.
        if (locator != null) locator.stopIntervalLocation();
        locator = new LocationHelper(context);
        if (locator.isGpsEnabled()) {
            // The dialog appears only when shouldShowTip allows it.
            if (shouldShowTip()) LoadingDialog.show(context);
            requestLocation();
        } else if (view != null) {
            view.showGpsDisabled();
        }
    }

    private boolean shouldShowTip() {
        // False for types 601, 602 and 605, and for any context that is not a resumed
        // LocationSignActivity.
        return signType != 601
                && signType != 602
                && signType != 605
                && context instanceof LocationSignActivity
                && ((LocationSignActivity) context).isPageResumed();
    }

    private void requestLocation() {
        // The interval passed is 5 * 60 * 1000 = 300000; fixes keep arriving until stop or the
        // next locate, and failed fixes are ignored.
        locator.startIntervalLocation(5 * 60 * 1000, new LocationHelper.LocationCallback() {
            @Override
            public void onLocationSuccess(AMapLocation location) {
                // Paging restarts with each fix, so a later loadMore counts from the new center's
                // first page.
                pageNo = 0;
                handleLocation(location);
            }

            @Override
            public void onLocationFailed() {

            }
        });
    }

    private void handleLocation(AMapLocation location) {
        try {
            LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
            if (centerPoint != null) centerPoint = null;
            centerPoint = latLonPoint;
            LatLng center = new LatLng(location.getLatitude(), location.getLongitude());
            // Type 601 does not move the view; every other type recenters it. Both report the
            // center only when autoRefresh is set.
            if (signType == 601) {
                notifyCenter(autoRefresh, center);
            } else {
                if (view != null) view.moveToCenter(center);
                notifyCenter(autoRefresh, center);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    private void notifyCenter(boolean autoRefresh, LatLng latLng) {
        if (autoRefresh && view != null) view.showCenter(latLng);
    }

    private void loadMore() {
        // With pageCount 3, pages 0 and 1 can advance; at pageNo 2, 3 - 1 <= 2 stops. The toast
        // shows only past page 0, so pageCount 0 or 1 on page 0 stops silently.
        if (pageCount - 1 <= pageNo) {
            if (pageNo != 0) ToastUtil.showToast(context.getResources().getString(R.string.lbl_text_no_more));
            return;
        }
        pageNo++;
        // pageNo has already advanced even when no center exists and nothing is searched.
        if (centerPoint != null) {
            // Reuses the last query with the new page; without one, searchAround builds a fresh
            // query that reads the already incremented pageNo.
            if (query != null && poiSearch != null && pageNo != 0) {
                query.setPageNum(pageNo);
                poiSearch.searchPOIAsyn();
            } else {
                searchAround();
            }
        }
    }

    private void startPoiSearch() {
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) { showError(); onSearchResult(result, rCode); }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
                showError();
            }
        });
        showProgress();
        // Like locate, the dialog is skipped for types 601, 602 and 605.
        if (needsLocationCheck()) LoadingDialog.show(context);
        poiSearch.searchPOIAsyn();
    }

    private boolean needsLocationCheck() {
        return signType != 601
                && signType != 602
                && signType != 605;
    }

    private void createQuery() {
        if (signType == 602 || signType == 605) {
            // Keyword types search by text with no category; other types send no keyword and the
            // category names joined by |.
            query = new PoiSearch.Query(keyword, "", "");
        } else {
            query = new PoiSearch.Query("", "餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务" +
                    "|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务" +
                    "|公司企业|道路附属设施|地名地址信息|公共设施", "");
        }
        // 15 results per page; pageNo selects the page, counted from 0.
        query.setPageSize(15);
        query.setPageNum(pageNo);
        // Each call replaces poiSearch, so loadMore works on the latest query.
        poiSearch = new PoiSearch(context, query);
    }

    private void applyBound(boolean forceSearch, int radius) {
        if (centerPoint != null) {
            // Only type 602 without force uses the given radius: searchWithRadius(false, 200)
            // bounds to 200, while searchWithRadius(true, 200) falls back to the default bound.
            if (!forceSearch && signType == 602) {
                poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, radius, true));
            } else {
                applyDefaultBound();
            }
        }
    }

    private void applyDefaultBound() {
        // Non-605 types use 500; type 605 uses 1000 unless moreState is 2, when no bound is set
        // and the retry searches by keyword alone.
        if (signType != 605) {
            poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 500, true));
        } else {
            if (moreState != 2) {
                poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 1000, true));
            }
        }
    }

    private void onSearchResult(PoiResult result, int rCode) {
        // For 602 and 605 results are dropped once the keyword is empty; otherwise a non-null
        // result updates pageCount even for a failing code, but only the success code reaches the
        // view.
        if ((signType != 602
                && signType != 605)
                || !TextUtils.isEmpty(keyword)) {
            if (result != null) {
                pageCount = result.getPageCount();
                // 1000 is AMap's success code
                if (rCode == 1000) {
                    if (view != null) {
                        handlePois(result.getPois(), pageNo);
                    }
                }
            }
        }
    }

    private void handlePois(List<PoiItem> pois, final int pageNo) {
        if (handleMultiPage(pois, pageNo)) {
            return;
        }
        // Any non-retry outcome resets moreState, so a later empty first page of type 605 may
        // retry again.
        moreState = 1;
        if (handleEmpty(pois, pageNo)) return;
        notifyLoading(true);
        view.showPoiResult(pois, pageNo);
    }

    private boolean handleEmpty(List<PoiItem> pois, int pageNo) {
        if (MiscUtils.isCollectionEmpty(pois)) {
            // An empty later page changes nothing; an empty first page sends a null list to the
            // view.
            if (pageNo == 0) showEmpty(pageNo);
            return true;
        }
        return false;
    }

    private boolean handleMultiPage(List<PoiItem> pois, final int pageNo) {
        // First empty 605 page: moreState goes 1 to 2 and searchAround repeats with no bound. If
        // that retry is also empty, it goes 2 to 1, loading is hidden and page 0 is reported, with
        // no list sent.
        if (MiscUtils.isCollectionEmpty(pois) && pageNo == 0
                && signType == 605) {
            if (moreState == 1) {
                notifyLoading(true);
                moreState = 2;
                searchAround();
            } else if (moreState == 2) {
                moreState = 1;
                notifyLoading(false);
                if (view != null) view.setPageNo(pageNo);

            }
            return true;
        }
        return false;
    }


}
