/*
 * Loads matters page by page into a PagedListComponent view. refreshListData resets to page 1 and
 * loadMoreData moves to the next page, and each sends one request. That request asks for knowledge
 * associations when matterType is 3, and otherwise for a general matter list filtered by keyword,
 * page, size and type. One shared callback sets this presenter's matterType on every returned
 * item, replaces the view's data on page 1 or appends it on later pages, and updates whether
 * pulling up can load more, based on totalPages. When loading more fails, the page counter goes
 * back one so the next attempt asks for the same page again.
 */
package cn.telvobex.feep.collaboration.matter.presenter;

import cn.telvobex.android.protocol.entity.AssociationKnowledgeListRequest;
import cn.telvobex.android.protocol.entity.AssociationListResponse;
import cn.telvobex.android.protocol.entity.MatterListRequest;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.core.base.component.PagedListComponent;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class MatterListPresenter implements PagedListComponent.PresenterContract {
    private PagedListComponent.ViewContract<Matter> view;
    private int matterType;
    private int currentPage;
    /**
     * Stays in effect for later refreshes until replaced. It is null until
     * refreshListData(keyword) is called.
     */
    private String keyword;
    /**
     * Zero until the first response arrives, so hasMoreData is false before then.
     */
    private int totalPages = 0;
    private int pageSize = 20;
    /**
     * groupId and typeId are only sent for type 3 requests, and both are null with the
     * two-argument constructor.
     */
    private String groupId;
    private String typeId;

    public MatterListPresenter(PagedListComponent.ViewContract<Matter> view, int matterType) {
        this.view = view;
        this.matterType = matterType;
    }

    public MatterListPresenter(PagedListComponent.ViewContract<Matter> view, int matterType, String groupId, String typeId) {
        this.view = view;
        this.matterType = matterType;
        this.groupId = groupId;
        this.typeId = typeId;
    }

    @Override
    public void onStart() {
        refreshListData();
    }

    @Override
    public void refreshListData() {
        view.showRefreshLoading(true);
        currentPage = 1;
        requestList();
    }

    @Override
    public void refreshListData(String keyword) {
        this.keyword = keyword;
        refreshListData();
    }

    @Override
    public void loadMoreData() {
        // The page is advanced before the request is sent. Both failure paths undo this when the
        // page is not 1.
        currentPage++;
        requestList();
    }

    @Override
    public boolean hasMoreData() {
        // With totalPages 3, this is true after page 2 has loaded and false after page 3.
        return totalPages > currentPage;
    }

    private void requestList() {
        if (matterType == 3) {
            // This request takes page and size as strings, while the other request takes ints.
            AssociationKnowledgeListRequest request = new AssociationKnowledgeListRequest(groupId, typeId, keyword, String.valueOf(currentPage), String.valueOf(pageSize));
            NetworkManager.getInstance().request(request, callback);
        } else {
            MatterListRequest request = new MatterListRequest(keyword, currentPage, pageSize, matterType);
            NetworkManager.getInstance().request(request, callback);
        }
    }

    /**
     * One callback serves every request and reads currentPage when the response arrives, not when
     * the request was sent.
     */
    private ContentCallback<AssociationListResponse> callback = new ContentCallback() {
        @Override
        public void onCompleted(ResponseContent responseContent) {
            handleResponse((AssociationListResponse) responseContent);
        }

        @Override
        public void onCompleted(Object o) {
            handleResponse((AssociationListResponse) o);
        }

        public void handleResponse(AssociationListResponse response) {

            AssociationListResponse.Result resultList = response.getResult();
            // A response without a result is handled like a failed request.
            if (resultList != null) {
                totalPages = resultList.getTotalPage();
                List<Matter> associationList = resultList.getAssociationList();
                if (MiscUtils.isCollectionNotEmpty(associationList)) {
                    int size = associationList.size();
                    for (int index = 0; index < size; index++) {
                        // Each item's type is overwritten with the requested type, so adapters
                        // that branch on matterType render these items as that type.
                        associationList.get(index).matterType = matterType;
                    }
                }
                // Page 1 replaces the list and updates the empty view. Any later page is appended
                // to what is already shown.
                if (currentPage == 1) {
                    view.showRefreshLoading(false);
                    view.refreshListData(associationList);
                    view.setEmptyView();
                } else {
                    view.loadMoreListData(associationList);
                }
                view.setCanPullUp(hasMoreData());
            } else if (currentPage == 1) {
                view.showRefreshLoading(false);
            } else {
                view.loadMoreListFail();
                currentPage--;
            }
        }

        @Override
        public void onFailure(RequestError error) {
            // The base class handling runs first. After that, a failed refresh only stops the
            // spinner, and a failed load-more reports the failure to the view and rolls the page
            // back.
            super.onFailure(error);
            if (currentPage == 1) {
                view.showRefreshLoading(false);
            } else {
                view.loadMoreListFail();
                currentPage--;
            }
        }
    };
}
