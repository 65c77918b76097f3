/*
 * Fetches one page of the meeting list over the network and reports it through a paged-list
 * callback. It builds a list request and sends it through the shared network manager. An error
 * code of "0" makes it parse the rows and pass them along with the server's total. Any other code,
 * or a failed request, ends in callback.onFailure().
 */
package cn.telvobex.feep.meeting.repository;

import cn.telvobex.android.protocol.entity.ListRequest;
import cn.telvobex.android.protocol.entity.ListResponse;
import cn.telvobex.feep.core.base.component.PagedListComponent;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.meeting.bean.MeetingListItemBean;
import cn.telvobex.feep.meeting.util.MeetingListParser;

import java.util.ArrayList;

public class MeetingRepository {

    public void requestList(int pageNum, String pageSize, String searchKey,
                            final PagedListComponent.DataCallback callback) {
        // A null keyword becomes "", so the request always carries a search key.
        searchKey = (searchKey == null) ? "" : searchKey;
        final ListRequest request = new ListRequest();
        request.setRequestType(FEEnum.ListRequestType.ListRequestTypeMeeting);
        request.setPage(String.valueOf(pageNum));
        request.setSearchKey(searchKey);
        request.setPerPageNums(pageSize);
        // Empty order fields leave the ordering to the server.
        request.setOrderBy("");
        request.setOrderType("");
        NetworkManager.getInstance().sendRequest(request, new ContentCallback(this) {
            @Override
            public void onCompleted(ResponseContent response) {
                // Both completion overloads cast the result to ListResponse and share
                // handleResponse.
                handleResponse((ListResponse) response);
            }

            @Override
            public void onCompleted(Object o) {
                handleResponse((ListResponse) o);
            }

            public void handleResponse(ListResponse listResp) {
                if ("0".equals(listResp.getErrorCode())) {
                    ArrayList<MeetingListItemBean> meetingList = MeetingListParser.parseList(listResp);
                    // The total must be a decimal integer string, otherwise Integer.valueOf throws
                    // NumberFormatException.
                    int totalCount = Integer.valueOf(listResp.getTotalNums());
                    callback.onSuccess(meetingList, totalCount);
                } else {
                    // This sends a null error to onFailure, so the callback cannot tell a server
                    // error code from a failed request.
                    onFailure(null);
                }
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onFailure();
            }
        });
    }
}
