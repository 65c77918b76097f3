/*
 * Pages a list of published files into a PubRecContract view and cancels the publication of
 * checked entries. loadFiles restarts at page 1 in both branches and shares pageCallback, which
 * stores totalPages and enables load-more from hasMorePages. loadMore fetches the next page of
 * listType and applies it half a second later through handler. cancelPublish joins the checked
 * publish ids and sends them only after the user confirms.
 */
package cn.telvobex.feep.knowledge.presenter;

import android.os.Handler;
import android.text.TextUtils;

import cn.telvobex.feep.knowledge.contract.LoadingContract;
import cn.telvobex.feep.knowledge.contract.PubRecContract;
import cn.telvobex.feep.knowledge.model.PubAndRecFile;
import cn.telvobex.feep.knowledge.network.PublishFileRepository;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the published-file list. It pages the list of listType, or loads a single source
 * when sourceKey is set.
 */
public class PublishedFilePresenter<T> implements PubRecContract.Presenter {
    private PubRecContract.PagedView view;

    private int listType;
    private int currentPage;
    private int totalPages;
    private Handler handler;

    private String sourceKey;
    private PublishFileRepository repository;

    public PublishedFilePresenter(int listType, PubRecContract.PagedView view) {
        this.listType = listType;
        this.view = view;
        this.repository = new PublishFileRepository();
        this.handler = new Handler();
    }

    /**
     * This form leaves listType at 0 and handler null. loadMore() posts through handler, so it
     * needs the other constructor.
     */
    public PublishedFilePresenter(String sourceKey, PubRecContract.PagedView view) {
        this.sourceKey = sourceKey;
        this.view = view;
        this.repository = new PublishFileRepository();
    }

    @Override
    public void loadFiles() {
        view.setRefreshing(true);

        if (TextUtils.isEmpty(sourceKey)) {
            // currentPage is set to 1 inside the call, so the first page is requested.
            repository.loadPage(listType, currentPage = 1, pageCallback);
        } else {
            // The single source uses its own request, but the counter is still reset so
            // hasMorePages compares against that reply's totalPages.
            currentPage = 1;
            repository.loadSource(sourceKey, pageCallback);
        }

    }

    @Override
    public void loadMore() {
        // The page is raised before the request. onEmpty lowers it again, so an empty reply for
        // page 4 leaves the counter at 3 and the next call asks for page 4 again.
        repository.loadPage(listType, ++currentPage, new PubRecContract.ItemsCallback() {
            @Override
            public void onLoaded(List data, int totalPage) {
                // totalPages and the new items are applied 500 ms after the reply, on the thread
                // that created the handler.
                handler.postDelayed(() -> {
                    totalPages = totalPage;
                    view.appendItems(data);
                    view.setLoadMoreEnabled(hasMorePages());

                }, 500L);
            }

            @Override
            public void onEmpty() {
                view.finishLoadMore();
                --currentPage;
            }
        });
    }

    private PubRecContract.ItemsCallback<T> pageCallback = new PubRecContract.ItemsCallback<T>() {
        @Override
        public void onLoaded(List data, int totalPage) {
            view.setRefreshing(false);
            totalPages = totalPage;
            // Page 1 of 3 enables load-more; page 1 of 1 does not.
            view.setLoadMoreEnabled(hasMorePages());
            view.showItems(data);
        }

        @Override
        public void onEmpty() {
            view.setRefreshing(false);
            view.showEmptyView();
        }
    };

    public boolean hasMorePages() {
        return currentPage < totalPages;
    }

    @Override
    public void cancelPublish(final List<PubAndRecFile> data) {
        List<PubAndRecFile> records = getChosenFiles(data);
        StringBuilder builder = new StringBuilder();
        for (PubAndRecFile record : records) {
            // Each id is quoted and followed by a comma: ids 7 and 9 give "'7','9',", with the
            // trailing comma kept.
            builder.append("'").append(record.publishid).append("',");
        }
        view.showAlert(R.string.know_cancel_publish, dialog -> {
            view.setLoading(true);
            repository.cancelPublish(builder.toString(), new LoadingContract.Presenter() {
                @Override
                public void onSuccess() {
                    view.showMessage(R.string.know_cancel_publish_success);
                    view.setLoading(false);
                    // On success the view is asked to refresh; this presenter does not reload by
                    // itself.
                    view.refresh();
                }

                @Override
                public void onFailure() {
                    view.showMessage(R.string.know_cancel_publish_error);
                    view.setLoading(false);
                }
            });

        });
    }

    private List<PubAndRecFile> getChosenFiles(List<PubAndRecFile> folders) {
        List<PubAndRecFile> result = new ArrayList<>();
        for (PubAndRecFile folder : folders) {
            if (folder.isChoice) {
                result.add(folder);
            }
        }
        return result;
    }

}
