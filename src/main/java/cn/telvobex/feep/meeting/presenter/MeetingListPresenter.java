/*
 * Loads meetings one page at a time for a paged list view. refreshListData restarts at page 1 with
 * the current keyword and replaces the list. loadMoreData asks for the next page and appends it.
 * The keyword and the server's total count are kept between calls, and the total decides whether
 * more pages remain.
 */
package cn.telvobex.feep.meeting.presenter;

import cn.telvobex.feep.core.base.component.PagedListComponent;
import cn.telvobex.feep.meeting.MeetingContract;
import cn.telvobex.feep.meeting.bean.MeetingListItemBean;
import cn.telvobex.feep.meeting.repository.MeetingRepository;

import java.util.List;

public class MeetingListPresenter implements MeetingContract.ListPresenter {

    private PagedListComponent.View<MeetingListItemBean> view;
    private MeetingRepository repository;
    private String keyword;
    /**
     * pageIndex is the last requested page. It stays 0 until the first refresh, and pageSize is
     * fixed at 10.
     */
    private int totalCount, pageIndex, pageSize;

    public MeetingListPresenter(PagedListComponent.View<MeetingListItemBean> view) {
        totalCount = 0;
        pageSize = 10;
        this.repository = new MeetingRepository();
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showRefreshLoading(true);
        refreshListData();
    }

    @Override
    public void refreshListData() {
        // The assignment pageIndex = 1 inside the call resets paging, so the next loadMoreData
        // asks for page 2.
        repository.requestList(pageIndex = 1, String.valueOf(pageSize), keyword, new PagedListComponent.DataCallback<MeetingListItemBean>() {
            @Override
            public void onSuccess(List<MeetingListItemBean> data, int totalCount) {
                view.refreshListData(data);
                MeetingListPresenter.this.totalCount = totalCount;
                // Pull-up loading is enabled only when the new total says more rows exist past
                // page 1.
                view.setCanPullUp(hasMoreData());
                view.showRefreshLoading(false);
            }

            @Override
            public void onFailure() {
                view.showRefreshLoading(false);
            }
        });
    }

    @Override
    public void refreshListData(String keyword) {
        // The keyword is stored, not just passed along, so later refreshes and page loads reuse
        // it. A null keyword is sent as empty.
        this.keyword = keyword;
        refreshListData();
    }

    @Override
    public void loadMoreData() {
        // pageIndex is incremented before the request. onFailure undoes the increment, so the next
        // attempt asks for the same page again.
        repository.requestList(++pageIndex, String.valueOf(pageSize), keyword, new PagedListComponent.DataCallback<MeetingListItemBean>() {
            @Override
            public void onSuccess(List<MeetingListItemBean> data, int totalCount) {
                MeetingListPresenter.this.totalCount = totalCount;
                view.loadMoreListData(data);
            }

            @Override
            public void onFailure() {
                view.loadMoreListFail();
                pageIndex--;
            }
        });
    }

    @Override
    public boolean hasMoreData() {
        // Example: a total of 25 with pageIndex 2 gives 25 > 20, so there are more pages. With
        // pageIndex 3 it gives 25 > 30, so there are none.
        return totalCount > pageIndex * pageSize;
    }
}
