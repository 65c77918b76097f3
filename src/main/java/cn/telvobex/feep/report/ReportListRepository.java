/*
 * Builds a ReportListRequest with page and page size, sends it through the shared NetworkClient,
 * and turns the reply into LoadCallback calls. An error code of "0" calls onLoadSuccess with the
 * list and the total count, while any other code or a transport failure calls onLoadFailed. The
 * two methods differ only in whether a query type is set on the request.
 */
package cn.telvobex.feep.report;

import cn.telvobex.android.protocol.entity.ReportListRequest;
import cn.telvobex.android.protocol.entity.ReportListResponse;
import cn.telvobex.android.protocol.model.ReportListItem;
import cn.telvobex.feep.core.base.component.PagedListComponent;
import cn.telvobex.feep.core.network.NetworkClient;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.ArrayList;

class ReportListRepository {

	void loadReportList(int page, int perPageNums, PagedListComponent.LoadCallback<ReportListItem> callback) {
		ReportListRequest request = new ReportListRequest();
		request.setPage(page);
		request.setPerPageNums(perPageNums);

		// Both onCompleted overloads go to one handler, and both cast the content to
		// ReportListResponse.
		NetworkClient.getInstance().request(request, new ContentCallback(this) {

			@Override
			public void onCompleted(ResponseContent content) {
				handleResponse((ReportListResponse) content);
			}

			@Override
			public void onCompleted(Object content) {
				handleResponse((ReportListResponse) content);
			}

			public void handleResponse(ReportListResponse content) {
				// Success requires the error code to be exactly "0". The total is passed on so the
				// presenter can work out whether more pages remain.
				if (content.getErrorCode().equals("0")) {
					int totalNums = content.getTotalNums();
					ArrayList<ReportListItem> reportList = content.getReportList();
					callback.onLoadSuccess(reportList, totalNums);
				} else {
					callback.onLoadFailed();
				}
			}

			@Override
			public void onFailure(RequestError error) {
				callback.onLoadFailed();
			}
		});
	}

	void loadReportListByType(int page, int perPageNums, int queryType, PagedListComponent.LoadCallback<ReportListItem> callback) {
		ReportListRequest request = new ReportListRequest();
		request.setPage(page);
		// Besides the query type, the request and the reply handling match loadReportList.
		request.setQueryType(queryType);
		request.setPerPageNums(perPageNums);

		NetworkClient.getInstance().request(request, new ContentCallback(this) {

			@Override
			public void onCompleted(ResponseContent content) {
				handleResponse((ReportListResponse) content);
			}

			@Override
			public void onCompleted(Object content) {
				handleResponse((ReportListResponse) content);
			}

			public void handleResponse(ReportListResponse content) {
				// Uses the same success rule as loadReportList: "0" passes the list and total on,
				// and anything else reports failure.
				if (content.getErrorCode().equals("0")) {
					int totalNums = content.getTotalNums();
					ArrayList<ReportListItem> reportList = content.getReportList();
					callback.onLoadSuccess(reportList, totalNums);
				} else {
					callback.onLoadFailed();
				}
			}

			@Override
			public void onFailure(RequestError error) {
				callback.onLoadFailed();
			}
		});
	}
}
