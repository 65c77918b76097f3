/*
 * Runs a paged report list for a view that must also be the hosting Activity. It picks the typed
 * list when the intent extra query_type is "1" and the general list otherwise. A refresh resets to
 * page 1 and replaces the rows. loadMoreData moves currentPage ahead before its request and moves
 * it back if the request fails. The total from each reply feeds hasMoreData, which decides whether
 * pull-up loading stays enabled.
 */
package cn.telvobex.feep.report;

import android.app.Activity;
import android.content.Intent;

import cn.telvobex.android.protocol.model.ReportListItem;
import cn.telvobex.feep.core.base.component.PagedListComponent;

import java.util.List;

class ReportListPresenter implements PagedListComponent.Presenter {
	/**
	 * This is the only page size: it is sent with every request and used in the hasMoreData
	 * arithmetic.
	 */
	private final int pageSize = 10;

	private int currentPage;
	private int totalCount;

	private ReportListRepository repository;
	private PagedListComponent.IView<ReportListItem> view;

	ReportListPresenter(PagedListComponent.IView<ReportListItem> view) {
		this.view = view;
		this.repository = new ReportListRepository();
	}


	@Override
	public void onStart() {
		refreshListData();
	}

	@Override
	public void refreshListData() {
		view.showRefreshLoading(true);
		// The cast fails with ClassCastException unless the view is the Activity itself.
		Activity activity = (Activity) view;
		Intent intent = activity.getIntent();
		String queryType = intent.getStringExtra("query_type");
		if ("1".equals(queryType)) {
			currentPage = 1;
			// Query type 1 is sent to the repository as an int, separate from the string extra.
			repository.loadReportListByType(currentPage, pageSize, 1, new PagedListComponent.LoadCallback<ReportListItem>() {
				@Override
				public void onLoadSuccess(List<ReportListItem> results, int total) {
					view.showRefreshLoading(false);
					view.refreshListData(results);
					totalCount = total;
					// totalCount is stored first so hasMoreData sees it. For example, total 25 on
					// page 1 gives 25 > 10, so pull-up stays enabled.
					view.setCanPullUp(hasMoreData());
					view.setEmptyView();
				}

				@Override
				public void onLoadFailed() {
					view.showRefreshLoading(false);
					// On failure the shown rows and totalCount stay as they were.
					view.setEmptyView();
				}
			});
		} else {
			currentPage = 1;
			repository.loadReportList(currentPage, pageSize, new PagedListComponent.LoadCallback<ReportListItem>() {
				@Override
				public void onLoadSuccess(List<ReportListItem> results, int total) {
					view.showRefreshLoading(false);
					view.refreshListData(results);
					totalCount = total;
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
	}

	/**
	 * A search-key refresh does nothing here.
	 */
	@Override
	public void refreshListData(String searchKey) {

	}

	@Override
	public void loadMoreData() {
		// currentPage moves ahead before the request, and the captured page records which page
		// this call asked for.
		final int page = ++currentPage;
		PagedListComponent.LoadCallback<ReportListItem> callback = new PagedListComponent.LoadCallback<ReportListItem>() {
			@Override
			public void onLoadSuccess(List<ReportListItem> results, int total) {
				view.loadMoreListData(results);
				totalCount = total;
				view.setCanPullUp(hasMoreData());
			}

			@Override
			public void onLoadFailed() {
				// The rollback applies only if no later call has moved currentPage again. For
				// example, page 3 failing with currentPage still 3 goes back to 2, so the next
				// pull asks for page 3 again.
				if (currentPage == page) {
					currentPage -= 1;
				}
				view.loadMoreListFail();
			}
		};
		// Further pages must come from the same list the refresh loaded
		String queryType = ((Activity) view).getIntent().getStringExtra("query_type");
		if ("1".equals(queryType)) {
			repository.loadReportListByType(currentPage, pageSize, 1, callback);
		} else {
			repository.loadReportList(currentPage, pageSize, callback);
		}
	}

	@Override
	public boolean hasMoreData() {
		// For a total of 25, page 2 gives 25 > 20 (more) and page 3 gives 25 > 30 (none). An exact
		// multiple such as 20 stops after page 2.
		return totalCount > (currentPage * pageSize);
	}
}
