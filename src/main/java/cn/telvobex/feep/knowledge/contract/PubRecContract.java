/*
 * Declares a generic paged view with alerts and refresh, a presenter for loading, paging and
 * cancelling publication, and a result callback.
 */
package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.core.dialog.MessageDialog;
import cn.telvobex.feep.knowledge.model.PubAndRecFile;

import java.util.List;

/**
 * Contract for a paged list of PubAndRecFile items whose publication can be cancelled.
 */
public interface PubRecContract {

    interface PagedView<T> extends PagedListContract.ListView2<T> {
        void showAlert(int resId, MessageDialog.OnButtonClickListener l);

        void refresh();
    }

    interface Presenter {
        void loadFiles();

        void cancelPublish(List<PubAndRecFile> list);

        void loadMore();
    }

    interface ItemsCallback<T> {
        /**
         * onLoaded delivers a batch of items with the total count, while onEmpty is the separate
         * path for no items.
         */
        void onLoaded(List<T> attachmentBeans, int totolCount);

        void onEmpty();
    }
}
