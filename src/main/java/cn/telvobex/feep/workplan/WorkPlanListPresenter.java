/*
 * Loads work plans page by page for one user at a time. A PageState is kept per user key, so the
 * page counter and total survive filter switches. loadData makes a key current and fetches page
 * one; loadMoreData advances that key's page. Each callback compares its captured state with the
 * current one and drops the result if the list has switched in the meantime.
 */
package cn.telvobex.feep.workplan;

import android.text.TextUtils;

import cn.telvobex.feep.core.base.component.PagedListComponent;
import cn.telvobex.feep.workplan.bean.PageState;
import cn.telvobex.feep.workplan.bean.WorkPlanListItemBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 计划列表 presenter
class WorkPlanListPresenter implements WorkPlanListContract.Presenter {

    private PagedListComponent.ListView<WorkPlanListItemBean> view;
    private WorkPlanListRepository repository;

    private final int pageSize = 10;
    /**
     * Keyed by user id, with "Default" for an empty or null id; pageState points at the entry
     * whose results are shown.
     */
    private Map<String, PageState> pageStates;
    private PageState pageState;

    WorkPlanListPresenter(PagedListComponent.ListView<WorkPlanListItemBean> view) {
        this.view = view;
        repository = new WorkPlanListRepository();
        pageStates = new HashMap<>();
    }

    @Override
    public void onStart() {
        view.showRefreshLoading(true);
        loadData("", true);
    }

    @Override
    public void refreshListData() {
    }

    @Override
    public void refreshListData(String keyword) {
        // Ignore
    }

    @Override
    public void loadData(String userId, boolean refresh) {
        view.showRefreshLoading(true);
        // Null and empty ids share the "Default" key, the same key the repository cache uses.
        String key = TextUtils.isEmpty(userId) ? "Default" : userId;
        if(!pageStates.containsKey(key)){
            pageState = new PageState();
            pageState.userId = userId;
            pageStates.put(key, pageState);
        }else{
            pageState = pageStates.get(key);
        }
        // Each load restarts at page 1, even when the state already held later pages.
        pageState.page = 1;
        final PageState state = pageState;
        repository.loadList(userId, 1, pageSize, refresh, new PagedListComponent.ListCallback<WorkPlanListItemBean>() {
            @Override
            public void onLoaded(List<WorkPlanListItemBean> data, int total) {
                // A response for a list that is no longer current, such as user A's after
                // switching to user B, is dropped without touching the view.
                if (state != pageState) {
                    return;
                }
                view.showRefreshLoading(false);
                view.refreshListData(data);
                pageState.total = total;
                // A cache hit reports a total of -1, so hasMoreData is false and pull-up is off.
                // With a total of 25 at page 1, the check is 25 > 10, so pull-up stays on.
                view.setCanPullUp(hasMoreData());
            }

            @Override
            public void onFailed() {
                if (state != pageState) {
                    return;
                }
                view.showRefreshLoading(false);
                view.setEmptyView();
            }
        });
    }

    @Override
    public void loadMoreData() {
        // The page is incremented before the request and is rolled back on failure.
        final PageState moreState = pageState;
        final int page = ++moreState.page;
        // With refresh false, the repository answers from its cache whenever this user key is
        // cached.
        repository.loadList(moreState.userId, page, pageSize, false, new PagedListComponent.ListCallback<WorkPlanListItemBean>() {
            @Override
            public void onLoaded(List<WorkPlanListItemBean> data, int total) {
                if (moreState != pageState) {
                    return;
                }
                pageState.total = total;
                view.loadMoreListData(data);
            }

            @Override
            public void onFailed() {
                // Rolls back only if nothing has moved the counter since; a loadData reset to 1 or
                // a later loadMore leaves it alone. If page 3 fails and no other call came in, the
                // counter goes back to 2.
                if (moreState.page == page) {
                    moreState.page = page - 1;
                }
                if (moreState != pageState) {
                    return;
                }
                view.loadMoreListFail();
            }
        });
    }

    @Override
    public boolean hasMoreData() {
        // A total of 25 at page 2 gives 25 > 20, so there is more to load; at page 3 it is 25 >
        // 30, so there is none.
        return pageState.total > pageState.page * pageSize;
    }
}
