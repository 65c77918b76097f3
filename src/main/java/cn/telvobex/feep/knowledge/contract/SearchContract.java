/*
 * Declares the search view, which adds nothing to the paged list view, a presenter that drives
 * search, paging and opening, and a result callback.
 */
package cn.telvobex.feep.knowledge.contract;

import android.content.Context;

import cn.telvobex.feep.knowledge.model.SearchFile;

import java.util.List;

/**
 * Contract for searching files, page by page.
 */
public interface SearchContract {

    interface View2 extends PagedListContract.ListView2<SearchFile> {
    }

    interface Presenter {
        void search(String searchValue);

        void loadMore();

        void clearSearch();

        void openFile(Context context, SearchFile file);
    }

    interface Callback2 {
        /**
         * Passes a page of results with the total count; onEmpty is the separate path for no
         * matches.
         */
        void onResults(List<SearchFile> results, int total);

        void onEmpty();
    }
}
