/*
 * Callbacks the list screen implements: show the loading state, take a loaded page and whether
 * more follow, or report a failed request.
 */
package cn.telvobex.feep.news;

import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.core.network.RequestError;

import java.util.List;

public interface NewsBulletinContract {

    interface NewsBulletinView {

        void showLoading();

        void onDataLoaded(List<FEListItem> items, boolean hasMore);

        void onLoadFailed(RequestError error);
    }
}
