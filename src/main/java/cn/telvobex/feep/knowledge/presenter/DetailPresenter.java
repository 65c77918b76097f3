/*
 * Presents one knowledge file's detail: loadDetail asks FileDetailRepository for the record and
 * shows it or an error, and downloadAttachment builds a servlet URL for an AttachmentDownloader.
 * The downloader reports back through the inner DownloadListener, which turns download and decrypt
 * progress into status text and clears loading on failure. Once the file is ready, the listener
 * shows an alert whose button opens it. Loading is switched on when each request starts and off in
 * the completion and failure callbacks.
 */
package cn.telvobex.feep.knowledge.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.knowledge.contract.FileDetailContract;
import cn.telvobex.feep.knowledge.model.FileDetail;
import cn.telvobex.feep.knowledge.network.FileDetailRepository;
import cn.telvobex.feep.media.attachments.AttachmentDownloader;
import cn.telvobex.feep.media.attachments.b.DownloadRequest;
import cn.telvobex.feep.media.attachments.listener.AttachmentDownloadListener2;

import com.renvetia.parksonline.R;

public class DetailPresenter implements FileDetailContract.Presenter {

    private FileDetailContract.View2 view;

    private Context context;

    private AttachmentDownloader downloader;

    private FileDetailRepository repository;

    public DetailPresenter(FileDetailContract.View2 view, Context context) {
        this.view = view;
        this.context = context;

        this.repository = new FileDetailRepository();

        // The user id and session values are read once here, when the presenter is created.
        DownloadRequest request = new DownloadRequest.Builder()
                .setName(CoreConfig.getUserSession().getUserId())
                .setUrl(CoreConfig.getSessionProvider().getUrl())
                .setType(CoreConfig.getSessionProvider().getType())
                .setPath(CoreConfig.getSessionProvider().getPath())
                .build();
        this.downloader = new AttachmentDownloader(this.context, request);
        this.downloader.setDownloadListener(new DownloadListener());
    }

    @Override
    public void loadDetail(String fileId) {
        view.setLoading(true);
        repository.loadDetail(fileId, new FileDetailContract.DetailCallback() {
            @Override
            public void onLoaded(FileDetail detail) {
                // A detail without a file id counts as a failed load, because the id is what
                // isDownloaded and downloadAttachment depend on.
                if (detail == null || TextUtils.isEmpty(detail.getFileid())) {
                    view.showMessage(R.string.know_getDetail_fail);
                } else {
                    view.showDetail(detail);
                }
                view.setLoading(false);
            }

            @Override
            public void onError() {
                // On error only the loading indicator is cleared; unlike the empty-detail case
                // above, no message is shown.
                view.setLoading(false);
            }
        });
    }

    @Override
    public boolean isDownloaded(FileDetail detail) {
        // Looks up the downloader's store by file id, so the caller must pass a non-null detail.
        return downloader.getStore().isDownloaded(detail.getFileid());
    }

    @Override
    public void downloadAttachment(FileDetail detail) {
        if (detail == null) return;

        view.setLoading(true);

        String fileid = detail.getFileid();
        // For example, file id abc gives the base URL followed by
        // /servlet/mobileAttachmentServlet?fileGuid=abc.
        String url = NetworkManager.getInstance().getBaseUrl()
                + "/servlet/mobileAttachmentServlet?fileGuid=" + detail.getFileid();
        String realname = detail.getRealname();
        downloader.download(url, fileid, realname);
    }

    private class DownloadListener extends AttachmentDownloadListener2 {

        @Override
        public void onDownloadProgressChange(int value) {
            view.showStatus(R.string.know_downloading, value);
        }

        @Override
        public void prepareOpenAttachment(Intent intent) {
            DetailPresenter.this.view.setLoading(false);
            DetailPresenter.this.view.setButtonEnabled(false);
            // Loading is cleared and the button disabled first; the file opens only when the
            // alert's button is pressed, using the intent the downloader prepared.
            DetailPresenter.this.view.showAlert(R.string.know_openfile_after_downlaod,
                    dialog -> DetailPresenter.this.view.openFile(intent));
        }

        @Override
        public void onDecryptProgressChange(int value) {
            view.showStatus(R.string.know_decode_open, value);
        }

        @Override
        public void onDownloadFailed() {
            // Each failure path shows a message and clears loading, leaving the button state
            // unchanged.
            view.showMessage(R.string.know_down_error);
            view.setLoading(false);
        }

        @Override
        public void onDecryptFailed() {
            view.showMessage(R.string.know_open_fail);
            view.setLoading(false);
        }
    }
}
