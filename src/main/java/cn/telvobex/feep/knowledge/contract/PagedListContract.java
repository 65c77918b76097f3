/*
 * Declares a generic paged list view; the outer interface is package-private, so only types in
 * this package can extend it.
 */
package cn.telvobex.feep.knowledge.contract;

import java.util.List;

interface PagedListContract {

    interface ListView2<T> extends LoadingContract.View2 {
        void setRefreshing(boolean refreshing);

        void showItems(List<T> files);

        void showEmptyView();

        void finishLoadMore();

        void appendItems(List<T> files);

        void finishLoading();

        void setLoadMoreEnabled(boolean enabled);
    }
}
