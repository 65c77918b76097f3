package cn.telvobex.feep.commonality;

import android.content.Context;

import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.commonality.support.ListDataLoader;
import cn.telvobex.feep.core.base.component.PagedListComponent;
import cn.telvobex.feep.core.common.FEEnum;

import java.util.List;

/**
 * Searches one server list (20 rows a page) by keyword for MessageSearchActivity.
 */
public class MessageSearchPresenter implements MessageSearchContract.Presenter {

    private static final int PAGE_SIZE = 20;

    private final PagedListComponent.View<FEListItem> view;
    private final FEEnum.ListRequestType requestType;
    private final ListDataLoader loader;
    private String keyword = "";
    private int page = 1;
    private int totalNums;
    private boolean loadingMore;
    private boolean refreshQueued;

    public MessageSearchPresenter(Context context, PagedListComponent.View<FEListItem> view, FEEnum.ListRequestType requestType) {
        this.view = view;
        this.requestType = requestType;
        this.loader = new ListDataLoader(context);
        loader.setLoadCallback(new ListDataLoader.LoadCallback() {
            @Override
            public void onLoadSuccess(List<FEListItem> items, int total, FEEnum.ListRequestType type, boolean requestSuccess) {
                if (skipStaleLoadMore()) {
                    return;
                }
                totalNums = total;
                if (page == 1) {
                    view.refreshListData(items);
                    view.showRefreshLoading(false);
                } else {
                    view.loadMoreListData(items);
                }
                view.setCanPullUp(hasMoreData());
            }

            @Override
            public void onLoadFailed(Throwable e, String errorMsg, boolean isNetworkError) {
                if (skipStaleLoadMore()) {
                    return;
                }
                if (page == 1) {
                    view.showRefreshLoading(false);
                } else {
                    page--;
                    view.loadMoreListFail();
                }
            }
        });
    }

    @Override
    public void onStart() {
    }

    @Override
    public void refreshListData() {
        page = 1;
        if (loadingMore) {
            refreshQueued = true;
            return;
        }
        loader.requestList(requestType, null, page, keyword);
    }

    @Override
    public void refreshListData(String keyword) {
        this.keyword = keyword;
        refreshListData();
    }

    @Override
    public void loadMoreData() {
        page++;
        loadingMore = true;
        loader.requestList(requestType, null, page, keyword);
    }

    private boolean skipStaleLoadMore() {
        if (!loadingMore) {
            return false;
        }
        loadingMore = false;
        if (!refreshQueued) {
            return false;
        }
        refreshQueued = false;
        loader.requestList(requestType, null, page, keyword);
        return true;
    }

    @Override
    public boolean hasMoreData() {
        return totalNums > page * PAGE_SIZE;
    }
}
