package cn.telvobex.feep.commonality.support;

import android.content.Context;

import cn.telvobex.android.protocol.entity.ListRequest;
import cn.telvobex.android.protocol.entity.ListResponse;
import cn.telvobex.android.protocol.model.ListDataItem;
import cn.telvobex.android.protocol.model.ListTable;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkFailure;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page (20 rows) of a server list (ListRequest) and turns the table rows into list
 * items.
 */
public class ListDataLoader {

    public interface LoadCallback {
        void onLoadSuccess(List<FEListItem> items, int totalNums, FEEnum.ListRequestType type, boolean requestSuccess);

        void onLoadFailed(Throwable e, String errorMsg, boolean isNetworkError);
    }

    private final Context context;
    private LoadCallback loadCallback;

    public ListDataLoader(Context context) {
        this.context = context;
    }

    public void setLoadCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * id narrows the list to one owner or period (for example a user id or a month); searchKey
     * filters it.
     */
    public void requestList(final FEEnum.ListRequestType type, String id, int page, String searchKey) {
        ListRequest request = new ListRequest();
        request.setRequestType(type);
        request.setId(id);
        request.setPage(String.valueOf(page));
        request.setPerPageNums("20");
        request.setSearchKey(searchKey);
        NetworkManager.getInstance().sendRequest(request, new ContentCallback<ListResponse>(context) {
            @Override
            public void onCompleted(ListResponse response) {
                if (loadCallback == null) {
                    return;
                }
                if (!"0".equals(response.getErrorCode())) {
                    loadCallback.onLoadFailed(null, response.getErrorMessage(), false);
                    return;
                }
                loadCallback.onLoadSuccess(toItems(response.getTable()), MiscUtils.parseIntSafe(response.getTotalNums()), type, true);
            }

            @Override
            public void onFailure(RequestError error) {
                if (loadCallback != null) {
                    loadCallback.onLoadFailed(error instanceof NetworkFailure ? ((NetworkFailure) error).getCause() : null,
                            error == null ? null : error.getErrorMessage(), error instanceof NetworkFailure);
                }
            }
        });
    }

    private static List<FEListItem> toItems(ListTable table) {
        List<FEListItem> items = new ArrayList<>();
        if (table == null || table.getTableRows() == null) {
            return items;
        }
        for (List<ListDataItem> row : table.getTableRows()) {
            FEListItem item = new FEListItem();
            for (ListDataItem cell : row) {
                if ("id".equals(cell.getName())) {
                    item.setId(cell.getValue());
                } else if ("title".equals(cell.getName())) {
                    item.setTitle(cell.getValue());
                } else if ("sendTime".equals(cell.getName())) {
                    item.setSendTime(cell.getValue());
                } else if ("sendUser".equals(cell.getName())) {
                    item.setSendUser(cell.getValue());
                } else if ("date".equals(cell.getName())) {
                    item.setDate(cell.getValue());
                } else if ("whatDay".equals(cell.getName())) {
                    item.setWhatDay(cell.getValue());
                } else if ("time".equals(cell.getName())) {
                    item.setTime(cell.getValue());
                } else if ("name".equals(cell.getName())) {
                    item.setName(cell.getValue());
                } else if ("address".equals(cell.getName())) {
                    item.setAddress(cell.getValue());
                } else if ("pdesc".equals(cell.getName())) {
                    item.setPdesc(cell.getValue());
                }
            }
            items.add(item);
        }
        return items;
    }
}
