/*
 * Searches files by keyword in pages and opens a result through an attachment downloader. search
 * and loadMore remember which keyword each request was for and drop replies once keyword has
 * changed or clearSearch has nulled it, so a late reply cannot overwrite newer results. openFile
 * prepares the file in the downloader and records it in the downloader's database when the loading
 * dialog is dismissed.
 */
package cn.telvobex.feep.knowledge.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.knowledge.contract.SearchContract;
import cn.telvobex.feep.knowledge.model.SearchFile;
import cn.telvobex.feep.knowledge.network.FileSearcher;
import cn.telvobex.feep.media.attachments.AttachmentDownloader;
import cn.telvobex.feep.media.attachments.b.DownloadRequest;
import cn.telvobex.feep.media.attachments.bean.DownloadInfo;

import java.util.List;

public class SearchPresenterImpl implements SearchContract.Presenter {
    private FileSearcher searchRepository;
    private SearchContract.View2 view;
    private String keyword;
    private int pageIndex;
    private int totalCount;

    private AttachmentDownloader attachmentLoader;

    public SearchPresenterImpl(SearchContract.View2 view, int searchScope) {
        this.view = view;
        this.searchRepository = new FileSearcher(searchScope);

        // The downloader is configured once, from the current user id and the session provider's
        // url, type and path.
        DownloadRequest request = new DownloadRequest.Builder()
                .setName(CoreConfig.getUserSession().getUserId())
                .setUrl(CoreConfig.getSessionProvider().getUrl())
                .setType(CoreConfig.getSessionProvider().getType())
                .setPath(CoreConfig.getSessionProvider().getPath())
                .build();
        attachmentLoader = new AttachmentDownloader(CoreConfig.getContext(), request);
    }

    @Override
    public void search(String key) {
        keyword = key;
        // An empty key sends no request and only stops the refreshing indicator.
        if (TextUtils.isEmpty(key)) {
            view.setRefreshing(false);
        } else {
            searchRepository.searchFiles(key, pageIndex = 1, new SearchContract.Callback2() {
                @Override
                public void onResults(List<SearchFile> data, int pages) {
                    // Compared with the field at reply time. After clearSearch, keyword is null,
                    // so equals is false and the reply is ignored.
                    if (key.equals(keyword)) {
                        view.showItems(data);
                        view.setRefreshing(false);
                        totalCount = pages;
                        view.setLoadMoreEnabled(hasMoreResults());
                    }
                }

                @Override
                public void onEmpty() {
                    if (key.equals(keyword)) {
                        view.setRefreshing(false);
                        view.showEmptyView();
                    }
                }
            });
        }
    }

    public boolean hasMoreResults() {
        // Treats the reported total as an item count at 20 per page: with a total of 45, page 2
        // gives 40 < 45 (more) and page 3 gives 60 < 45 (none).
        return pageIndex * 20 < totalCount;
    }

    @Override
    public void loadMore() {
        // Holds the keyword this request was made for, so the callbacks can tell whether a new
        // search has started since.
        final String key = keyword;
        searchRepository.searchFiles(keyword, ++pageIndex, new SearchContract.Callback2() {
            @Override
            public void onResults(List<SearchFile> data, int pages) {
                if (!TextUtils.isEmpty(keyword) && keyword.equals(key)) {
                    totalCount = pages;
                    view.appendItems(data);
                    view.setLoadMoreEnabled(hasMoreResults());
                }
            }

            @Override
            public void onEmpty() {
                if (TextUtils.equals(keyword, key)) {
                    // The page is rolled back only while the same search is active, since a new
                    // search has already reset pageIndex to 1.
                    --pageIndex;
                }
                if (!TextUtils.isEmpty(keyword)) {
                    view.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void openFile(Context context, SearchFile file) {
        view.setLoading(true);

        String fileUrl = NetworkManager.getInstance().getServerUrl() + "/servlet/mobileAttachmentServlet?fileGuid=" + file.id;
        String fileId = file.id;
        // Keeps the part of remark after its last slash: "docs/a/report.pdf" gives "report.pdf".
        // With no slash, lastIndexOf returns -1 and the whole remark is used.
        String fileName = file.remark.substring(file.remark.lastIndexOf("/") + 1);
        attachmentLoader.prepare(fileUrl, fileId, fileName);
        LoadingDialog.setOnDismissListener(dialog -> {
            DownloadInfo downloadInfo = attachmentLoader.createDownloadInfo(fileUrl, fileId, fileName);
            attachmentLoader.getDatabase().insert(downloadInfo);

            // Clearing the listener inside itself means only the first dismissal inserts a record.
            LoadingDialog.setOnDismissListener(null);
        });
    }

    @Override
    public void clearSearch() {
        keyword = null;
        // A null keyword also makes any reply still in flight fail the keyword checks above.
        view.setRefreshing(false);
        view.setLoadMoreEnabled(false);
    }

}
