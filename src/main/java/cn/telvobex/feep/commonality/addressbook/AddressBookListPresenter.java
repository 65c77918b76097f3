/*
 * Supplies a paged list view with address book entries for registered people, fetched one page at
 * a time from the network. refreshListData goes back to page 1, and the variant that takes a key
 * first stores a search key that later pages reuse. loadMoreData moves to the next page. Both call
 * loadPage, which builds the request; its asynchronous callback reads the shared page field to
 * decide whether to replace the list or append to it. totalCount from the latest successful reply
 * drives hasMoreData.
 */
package cn.telvobex.feep.commonality.addressbook;

import cn.telvobex.android.library.view.addressbooklistview.been.AddressBookListItem;
import cn.telvobex.android.protocol.entity.AddressBookRequest;
import cn.telvobex.android.protocol.entity.AddressBookResponse;
import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.feep.core.base.component.PagedListComponent;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.ArrayList;
import java.util.List;

public class AddressBookListPresenter implements PagedListComponent.PresenterContract {
    private PagedListComponent.View<AddressBookListItem> view;

    /**
     * Total record count reported by the server; it stays 0 until the first successful reply, so
     * hasMoreData is false before any load.
     */
    private int totalCount = 0;
    /**
     * 1-based number of the page last requested; the callback reads it when the reply arrives, not
     * when the request is sent.
     */
    private int page;
    private int pageSize = 15;

    /**
     * Null until refreshListData(String) is called; it is then kept and sent with every following
     * page request.
     */
    private String searchKey;

    public AddressBookListPresenter(PagedListComponent.View<AddressBookListItem> view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void refreshListData() {
        page = 1;
        loadPage();
    }

    @Override
    public void refreshListData(String searchKey) {
        // Stored before the refresh so that page 1 and every later load-more page use the same
        // key.
        this.searchKey = searchKey;
        refreshListData();
    }

    @Override
    public void loadMoreData() {
        // Incremented before the request is sent; onFailure decrements it again for any page above
        // 1.
        page++;
        loadPage();
    }

    @Override
    public boolean hasMoreData() {
        // Example with pageSize 15 and totalCount 40: on page 2, 30 > ... is 40 > 30, true; on
        // page 3, 40 > 45 is false, so loading stops.
        return totalCount > page * pageSize;
    }

    private void loadPage() {
        AddressBookRequest request = new AddressBookRequest();
        request.setCurrentDeptID("");
        request.setDataSourceType(FEEnum.AddressBookItemType.AddressBookItemTypePerson);
        request.setFilterType(FEEnum.AddressBookFilterType.AddressBookFilterTypeRegister);
        request.setIsCurrentDept(false);
        // The request carries the page number and page size as strings.
        request.setPage(String.valueOf(page));
        request.setPerPageNums(String.valueOf(pageSize));
        request.setParentItemID("");
        request.setParentItemType(FEEnum.AddressBookItemType.AddressBookItemTypePerson);
        request.setSearchKey(searchKey);
        request.setSearchUserID("");

        NetworkManager.getInstance().sendRequest(request, new ContentCallback() {
            @Override
            public void onCompleted(ResponseContent content) {
                handleResponse((AddressBookResponse) content);
            }

            @Override
            public void onFailure(RequestError error) {
                // A failure on page 1 only hides the refresh indicator; the list already shown is
                // left as it is.
                if (page == 1) {
                    view.showRefreshLoading(false);
                } else {
                    // Rolling the page back makes the next loadMoreData ask for the same page
                    // again.
                    page--;
                    view.loadMoreListFail();
                }
            }

            public void handleResponse(AddressBookResponse response) {
                // A null response, or any error code other than "0", takes the same path as a
                // network failure.
                if (response == null || !"0".equals(response.getErrorCode())) {
                    onFailure(null);
                    return;
                }

                if(page == 1) {
                    view.refreshListData(toListItems(response));
                    // totalCount must be set before setCanPullUp, because hasMoreData reads it.
                    totalCount = Integer.valueOf(response.getTotalNums());
                    view.setCanPullUp(hasMoreData());
                    view.showRefreshLoading(false);
                } else {
                    totalCount = Integer.valueOf(response.getTotalNums());
                    view.loadMoreListData(toListItems(response));
                }
            }
        });
    }

    /**
     * Wraps each protocol item in a list item, in server order. A null item list gives an empty
     * list; an exception is printed and the items converted so far are returned.
     */
    private ArrayList<AddressBookListItem> toListItems(AddressBookResponse response){
        ArrayList<AddressBookListItem> listItems = new ArrayList<>();
        try {
            List<AddressBookItem> items = response.getItems();
            if (items != null) {
                for (AddressBookItem item : items) {
                    AddressBookListItem listItem = new AddressBookListItem();
                    listItem.setAddressBookItem(item);
                    listItems.add(listItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listItems;
    }
}
