package cn.telvobex.feep.collaboration.presenter;

import cn.telvobex.android.protocol.entity.ListRequest;
import cn.telvobex.android.protocol.entity.ListResponse;
import cn.telvobex.android.protocol.model.ListDataItem;
import cn.telvobex.feep.collaboration.model.WaitingSend;
import cn.telvobex.feep.core.base.component.PagedListComponent;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the drafts (list type "to send") page by page, 20 rows a page.
 */
public class WaitingSendPresenter implements PagedListComponent.PresenterContract {

    private static final int PAGE_SIZE = 20;

    private final PagedListComponent.View<WaitingSend> view;
    private int currentPage = 1;
    private int totalNums;
    private int loadedNums;

    public WaitingSendPresenter(PagedListComponent.View<WaitingSend> view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showRefreshLoading(true);
        refreshListData();
    }

    @Override
    public void refreshListData() {
        load(1);
    }

    @Override
    public void refreshListData(String keyword) {
        load(1);
    }

    @Override
    public void loadMoreData() {
        load(currentPage + 1);
    }

    @Override
    public boolean hasMoreData() {
        return loadedNums < totalNums;
    }

    private void load(final int page) {
        ListRequest request = new ListRequest();
        request.setRequestType(FEEnum.ListRequestType.ListRequestTypeToSend);
        request.setPage(String.valueOf(page));
        request.setPerPageNums(String.valueOf(PAGE_SIZE));
        request.setSearchKey("");
        NetworkManager.getInstance().sendRequest(request, new ContentCallback<ListResponse>(view) {
            @Override
            public void onCompleted(ListResponse response) {
                view.showRefreshLoading(false);
                if (!"0".equals(response.getErrorCode())) {
                    onFailure((RequestError) null);
                    return;
                }
                List<WaitingSend> items = parse(response);
                currentPage = page;
                totalNums = MiscUtils.parseIntSafe(response.getTotalNums());
                if (page == 1) {
                    loadedNums = items.size();
                    view.refreshListData(items);
                } else {
                    loadedNums += items.size();
                    view.loadMoreListData(items);
                }
                view.setCanPullUp(hasMoreData());
            }

            @Override
            public void onFailure(RequestError error) {
                view.showRefreshLoading(false);
                if (page > 1) {
                    view.loadMoreListFail();
                } else {
                    view.setEmptyView();
                }
            }
        });
    }

    private static List<WaitingSend> parse(ListResponse response) {
        List<WaitingSend> items = new ArrayList<>();
        if (response.getTable() == null || response.getTable().getTableRows() == null) {
            return items;
        }
        for (List<ListDataItem> row : response.getTable().getTableRows()) {
            WaitingSend item = new WaitingSend();
            for (ListDataItem cell : row) {
                if ("id".equals(cell.getName())) {
                    item.id = cell.getValue();
                } else if ("title".equals(cell.getName())) {
                    item.title = cell.getValue();
                } else if ("sendTime".equals(cell.getName())) {
                    item.sendTime = cell.getValue();
                }
            }
            items.add(item);
        }
        return items;
    }
}
