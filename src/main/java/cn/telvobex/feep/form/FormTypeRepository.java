/*
 * Fetches pages of form types over the network and keeps unsearched results in memory, keyed by
 * parent list id. loadFormTypes sends a paged request asynchronously and reports the outcome to
 * the given callback. getFormTypes reads back what earlier loads cached, using the same "root" key
 * for a null or empty id.
 */
package cn.telvobex.feep.form;

import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.FormTypeResponse;
import cn.telvobex.android.protocol.entity.FromTypeListRequest;
import cn.telvobex.android.protocol.model.FormTypeItem;
import cn.telvobex.feep.core.base.component.PagedListComponent;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新建表单类型缓存
 */

class FormTypeRepository {

    /**
     * Maps a parent list id, or "root", to the items of every page loaded so far without a search
     * key.
     */
    private Map<String, List<FormTypeItem>> formTypeCache = new HashMap<>();

    List<FormTypeItem> getFormTypes(String formListId) {
        // Returns null when nothing has been cached for this parent yet.
        String cacheKey = TextUtils.isEmpty(formListId) ? "root" : formListId;
        return formTypeCache.get(cacheKey);
    }

    /**
     * Page and page size are sent as strings; results arrive later through the listener, not as a
     * return value.
     */
    void loadFormTypes(int page, int perPageNums, String searchKey, String formListId, PagedListComponent.LoadCallback<FormTypeItem> listener) {
        FromTypeListRequest request = new FromTypeListRequest();
        request.setPage(String.valueOf(page));
        request.setPerPageNums(String.valueOf(perPageNums));
        request.setSearchKey(searchKey);
        request.setFormListId(formListId);
        NetworkManager.getInstance().request(request, new ContentCallback(this) {
            @Override
            public void onCompleted(ResponseContent response) {
                handleResponse((FormTypeResponse) response);
            }

            @Override
            public void onCompleted(Object response) {
                handleResponse((FormTypeResponse) response);
            }

            public void handleResponse(FormTypeResponse response) {
                // Error code "0" means success; any other code, like a transport failure, ends in
                // onLoadFailed.
                if ("0".equals(response.getErrorCode())) {
                    int totalNums = Integer.valueOf(response.getTotalNums());
                    List<FormTypeItem> formTypeItems = response.getFormTypeItems();
                    // The listener is told before the cache is updated.
                    listener.onLoadSuccess(formTypeItems, totalNums);

                    // 只缓存不包含搜索条件的数据
                    if (TextUtils.isEmpty(searchKey)) {
                        String parentKey =  TextUtils.isEmpty(formListId) ? "root" : formListId;
                        // Page 1 replaces the cached list, so a reload starts fresh; later pages
                        // append to it, which needs page 1 for the same parent cached first.
                        if (page == 1) {
                            formTypeCache.put(parentKey, formTypeItems);
                        } else {
                            formTypeCache.get(parentKey).addAll(formTypeItems);
                        }
                    }
                } else {
                    listener.onLoadFailed();
                }
            }

            @Override
            public void onFailure(RequestError error) {
                listener.onLoadFailed();
            }
        });
    }
}
