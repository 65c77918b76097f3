package cn.telvobex.feep.news;

import android.content.Context;

import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.commonality.support.ListDataLoader;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.network.NetworkFailure;
import cn.telvobex.feep.core.network.RequestError;

import java.util.List;

/**
 * Loads the news or announcement list page by page (20 rows a page) for NewsBulletinActivity.
 */
public class NewsBulletinPresenter {

    private static final int PAGE_SIZE = 20;

    private NewsBulletinContract.NewsBulletinView view;
    private final FEEnum.ListRequestType listType;
    private final ListDataLoader loader;
    private int pageIndex = 1;
    private int loadingPage = 1;
    private int totalNums;

    public NewsBulletinPresenter(NewsBulletinContract.NewsBulletinView view, FEEnum.ListRequestType listType) {
        this.view = view;
        this.listType = listType;
        this.loader = new ListDataLoader((Context) view);
        loader.setLoadCallback(new ListDataLoader.LoadCallback() {
            @Override
            public void onLoadSuccess(List<FEListItem> items, int total, FEEnum.ListRequestType type, boolean requestSuccess) {
                if (NewsBulletinPresenter.this.view == null) return;
                pageIndex = loadingPage;
                totalNums = total;
                NewsBulletinPresenter.this.view.onDataLoaded(items, hasMore());
            }

            @Override
            public void onLoadFailed(Throwable e, String errorMsg, boolean isNetworkError) {
                if (NewsBulletinPresenter.this.view == null) return;
                NewsBulletinPresenter.this.view.onLoadFailed(isNetworkError ? new NetworkFailure(errorMsg, e) : new RequestError("1", errorMsg));
            }
        });
    }

    public void start() {
        view.showLoading();
        loadPage(1);
    }

    public void refresh() {
        loadPage(1);
    }

    public void loadPage(int page) {
        loadingPage = page;
        loader.requestList(listType, null, page, null);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean hasMore() {
        return totalNums > pageIndex * PAGE_SIZE;
    }

    public void destroy() {
        view = null;
    }
}
