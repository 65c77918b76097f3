/*
 * Fetches work-plan pages for a user from the network and keeps them in memory per user key. A
 * refresh call always asks the server and reports the page together with the server's total. A
 * non-refresh call returns the whole cached list with a total of -1, or falls back to a refresh
 * when nothing is cached for that user.
 */
package cn.telvobex.feep.workplan;

import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.ListRequest;
import cn.telvobex.android.protocol.entity.ListResponse;
import cn.telvobex.feep.core.base.component.PagedListComponent;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.workplan.util.WorkPlanListConverter;
import cn.telvobex.feep.workplan.bean.WorkPlanListItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 计划列表 Repository
class WorkPlanListRepository {

    /**
     * Keys are user ids, with "Default" for an empty or null id; an entry is created only by page
     * 0 and grown by later pages.
     */
    private Map<String, List<WorkPlanListItemBean>> listCache = new HashMap<>();

    void loadList(String userId, int page, int pageSize, boolean refresh, PagedListComponent.ListCallback<WorkPlanListItemBean> callback) {
        String userIdKey = TextUtils.isEmpty(userId) ? "Default" : userId;
        if (refresh) {
            ListRequest listRequest = new ListRequest();
            listRequest.setRequestType(FEEnum.ListRequestType.ListRequestTypeOthersWorkPlan);
            listRequest.setPage(String.valueOf(page));
            listRequest.setPerPageNums(String.valueOf(pageSize));
            // An empty or null user id is sent as is; only the cache key maps it to "Default".
            listRequest.setId(userId);

            NetworkManager.getInstance().request(listRequest, new ContentCallback() {
                @Override
                public void onCompleted(ResponseContent response) {
                    handleListResponse((ListResponse) response);
                }

                @Override
                public void onCompleted(Object response) {
                    handleListResponse((ListResponse) response);
                }

                public void handleListResponse(ListResponse listResponse) {
                    if (TextUtils.equals(listResponse.getErrorCode(), "0")) {
                        // Integer.parseInt throws NumberFormatException if the total is null or
                        // not numeric.
                        int total = Integer.parseInt(listResponse.getTotalNums());
                        ArrayList<WorkPlanListItemBean> planList = WorkPlanListConverter.convert(listResponse);
                        // Page 0 replaces the cached list; any other page is appended only when an
                        // entry already exists, so pages starting at 1 on an empty cache are not
                        // stored.
                        if (page == 0) {
                            listCache.put(userIdKey, planList);
                        } else {
                            if (listCache.containsKey(userIdKey)) {
                                listCache.get(userIdKey).addAll(planList);
                            }
                        }
                        // The callback receives just this page, not the accumulated cache.
                        callback.onLoaded(planList, total);
                    } else {
                        // Any error code other than "0" is reported as a plain failure, with no
                        // details.
                        callback.onFailed();
                    }
                }
            });
        } else {
            if (listCache.containsKey(userIdKey)) {
                // The -1 total tells callers the count is unknown; the list handed over is the
                // cached instance itself.
                callback.onLoaded(listCache.get(userIdKey), -1);
            } else {
                // Recurses once with refresh true, so a user with no cached list always reaches
                // the network.
                loadList(userId, page, pageSize, true, callback);
            }
        }
    }
}
