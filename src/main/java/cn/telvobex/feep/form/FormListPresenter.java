/*
 * Drives a paged list of form types for a view: it asks FormTypeRepository for pages of 15 items,
 * filtered by keyword and category. It then pushes the results, the loading state, whether pull-up
 * is allowed and the empty view back through the view callback. The paging position and total
 * count live in a PageInfo. One PageInfo is kept per category tab in pageInfoMap, with the "root"
 * entry used when there is no category, and the pageInfo field points at the one in use. Callbacks
 * read that field when they run, so they update whichever PageInfo is current at that moment.
 */
package cn.telvobex.feep.form;

import android.text.TextUtils;

import cn.telvobex.android.protocol.model.FormTypeItem;
import cn.telvobex.feep.commonality.bean.PageInfo;
import cn.telvobex.feep.core.base.component.PagedListComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class FormListPresenter implements FormTypeContract.FormTypeLoadListener {

    /**
     * Page size used by every request and by hasMoreData.
     */
    private final int pageSize = 15;

    private FormTypeContract.FormTypePageCallback view;
    private FormTypeRepository formModel;

    private Map<String, PageInfo> pageInfoMap;
    private PageInfo pageInfo;

    private String keyword;
    private String categoryId;

    FormListPresenter(FormTypeContract.FormTypePageCallback view) {
        this.view = view;
        formModel = new FormTypeRepository();
        pageInfoMap = new HashMap<>();
        pageInfo = new PageInfo();
    }

    // 入口，执行最新数据的加载
    @Override
    public void onStart() {
        // The request is made before "root" is registered. Both refer to the same PageInfo object,
        // so the result still lands in the root entry.
        refreshListData();
        pageInfoMap.put("root", pageInfo);
        view.showRefreshLoading(true);
    }

    @Override
    public void refreshListData() {
        // A refresh always restarts at page 1 of the current tab's PageInfo.
        pageInfo.mNowPage = 1;
        formModel.loadFormTypes(pageInfo.mNowPage, pageSize, keyword, categoryId, new PagedListComponent.LoadCallback<FormTypeItem>() {
            @Override
            public void onLoadSuccess(List<FormTypeItem> list, int count) {
                view.showRefreshLoading(false);
                view.refreshListData(list);
                pageInfo.mTotalNum = count;
                // mTotalNum must be set before this check, because hasMoreData compares it with
                // the number of items loaded so far.
                view.setCanPullUp(hasMoreData());
                view.setEmptyView();
            }

            @Override
            public void onLoadFailed() {
                view.showRefreshLoading(false);
                view.setEmptyView();
            }
        });
    }

    @Override
    public void refreshListData(String query) {

    }

    public void updateFilter(String keyword, String category) {
        this.keyword = keyword;
        this.categoryId = category;
        refreshListData();
    }

    @Override
    public void loadMoreData() {
        // The page is advanced before the request so the next page is fetched. onLoadFailed steps it
        // back, so a retry asks for the same page again.
        formModel.loadFormTypes(++pageInfo.mNowPage, pageSize, keyword, categoryId, new PagedListComponent.LoadCallback<FormTypeItem>() {
            @Override
            public void onLoadSuccess(List<FormTypeItem> list, int total) {
                view.loadMoreListData(list);
                pageInfo.mTotalNum = total;
            }

            @Override
            public void onLoadFailed() {
                view.loadMoreListFail();
                pageInfo.mNowPage--;
            }
        });
    }

    public void switchTab(String tabId) {
        this.categoryId = tabId;
        if (TextUtils.isEmpty(tabId)) {
            // An empty tab id means the root list. Its items come from the repository's
            // getFormTypes for that id, with no new request.
            List<FormTypeItem> list = formModel.getFormTypes(tabId);
            view.refreshListData(list);
            pageInfo = pageInfoMap.get("root");
        } else {
            // A tab already in the map reuses its stored PageInfo. A tab not seen before gets a
            // fresh PageInfo, a loading indicator and a full refresh.
            if (pageInfoMap.containsKey(tabId)) {
                List<FormTypeItem> list = formModel.getFormTypes(tabId);
                view.refreshListData(list);
                pageInfo = pageInfoMap.get(tabId);
            } else {
                pageInfo = new PageInfo();
                pageInfoMap.put(tabId, pageInfo);
                view.showRefreshLoading(true);
                refreshListData();
            }
        }
    }

    public void goBack() {
        // With no category set, the screen closes. Otherwise both keyword and category are cleared
        // and the list reloads.
        if (TextUtils.isEmpty(categoryId)) {
            view.finish();
        } else {
            updateFilter(null, null);
        }
    }

    @Override
    public boolean hasMoreData() {
        // True while more items exist beyond the pages loaded so far. With 40 items, page 2 gives
        // 40 > 30, which is true, and page 3 gives 40 > 45, which is false.
        return pageInfo.mTotalNum > (pageInfo.mNowPage * pageSize);
    }
}
