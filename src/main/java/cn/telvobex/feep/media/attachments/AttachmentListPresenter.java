/*
 * Opens list attachments and manages their downloads for an AttachmentView2. Non-network
 * attachments open at once. Network ones are first looked for as a plain file under the download
 * request's path, then as a file under its type directory that FileDecryptor decrypts. Only if
 * neither exists is the attachment handed to AttachmentRepository2 to download. Every open ends in
 * openLocalFile, which lets the view show audio or builds a view intent. Start, cancel and state
 * queries go to the same repository, and locateAttachment turns download info back into a list
 * index for the view to refresh.
 */
package cn.telvobex.feep.media.attachments;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.telvobex.feep.core.services.FileCallbacks;
import cn.telvobex.feep.core.common.FileDecryptor;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.DownloadInfo;
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.contract.AttachmentPresenter;
import cn.telvobex.feep.media.attachments.b.DownloadRequest;
import cn.telvobex.feep.media.attachments.repository.AttachmentRepository2;
import cn.telvobex.feep.media.common.AttachmentUtils;


import java.io.File;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AttachmentListPresenter implements AttachmentPresenter {

    /**
     * Only read by locateAttachment, whose emitted index is a position in this list, so the view's
     * rows must be in the same order for refreshItem to hit the right row.
     */
    private List<? extends Attachment> attachments;
    private AttachmentView2 view;
    private AttachmentRepository2 repository;

    public AttachmentListPresenter(AttachmentView2 attachmentView, List<? extends Attachment> attachments, DownloadRequest downloadRequest) {
        this.attachments = attachments;
        this.view = attachmentView;
        // The repository is built from the view's context and the given request, whose path and
        // type directories openAttachment later reads back through getDownloadRequest.
        this.repository = new AttachmentRepository2(attachmentView.getContext(), downloadRequest);
        // Registers this presenter with the repository as its AttachmentPresenter listener.
        repository.setListener(this);
    }

    /**
     * The order of checks is plain cached file first, then the second cached copy, then a
     * download, so a file present in both places is opened without decrypting; non-network
     * attachments pass a null path, which makes openLocalFile fall back to downloadUrl.
     */
    public void openAttachment(Attachment attachment) {
        if (!(attachment instanceof NetworkAttachment)) {
            openLocalFile(attachment, null);
            return;
        }

        DownloadRequest request = repository.getDownloadRequest();
        String fileName = AttachmentUtils.buildFileName(attachment.getCode(), attachment.fileName);

        // The name comes from code and fileName, so two attachments sharing both resolve to the
        // same cached file.
        File file = new File(request.getPath() + File.separator + fileName);
        if (file.exists()) {
            openLocalFile(attachment, file.getPath());
            return;
        }

        // check encrypted file cache exists or not
        File typeFile = new File(request.getType() + File.separator + fileName);
        if (!typeFile.exists()) {
            repository.download((NetworkAttachment) attachment);
            return;
        }

        // decrypt and open
        FileDecryptor decryptor = new FileDecryptor();
        // The file handed to onComplete is opened just like a cached one, and decryption progress
        // is forwarded to the view's progress callback.
        decryptor.decryptFile(typeFile.getPath(), new FileCallbacks.DownloadListener() {
            @Override
            public void onComplete(File file) {
                openLocalFile(attachment, file.getPath());
            }

            @Override
            public void onProgress(int progress) {
                view.onDownloadProgress(progress);
            }

            @Override
            public void onStart() {
                view.onDownloadComplete();
            }
        });
    }

    /**
     * Audio goes to the view as is. Other attachments get an ACTION_VIEW intent whose MIME type is
     * chosen from the integer parsed out of contentType.
     */
    private void openLocalFile(Attachment attachment, String filePath) {
        if (AttachmentUtils.isAudio(attachment)) {
            view.showFile(attachment, filePath);
            return;
        }

        String type = null;
        // For example, contentType "6" parses to 6 and selects application/pdf, "4", "5", "9" and
        // "10" all share application/msword, and any value not listed leaves type null.
        switch (MiscUtils.parseIntSafe(attachment.contentType)) {
            case 1:
                type = "image/*";
                break;
            case 4:
            case 5:
            case 9:
            case 10:
                type = "application/msword";
                break;
            case 6:
                type = "application/pdf";
                break;
            case 11:
                type = "application/zip";
                break;
        }

        // With no matched MIME type the view receives a null intent and decides for itself what to
        // do.
        if (TextUtils.isEmpty(type)) {
            view.startIntent(null);
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a context that
            // is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // A null or empty filePath, as passed for non-network attachments, makes downloadUrl
            // serve as the file path, so for those attachments it has to hold a local file system
            // path.
            String path = TextUtils.isEmpty(filePath) ? attachment.downloadUrl : filePath;
            intent.setDataAndType(Uri.fromFile(new File(path)), type);

            view.startIntent(intent);
        }
    }

    @Override
    public void locateAttachment(DownloadInfo info) {
        // The search runs off the main thread, and the first attachment matching key, type and url
        // on all three fields wins. With no match nothing is emitted, so no row of the view is
        // refreshed.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            for (int i = 0; i < attachments.size(); i++) {
                Attachment attachment = attachments.get(i);
                if (TextUtils.equals(attachment.getCode(), info.key)
                        && TextUtils.equals(attachment.fileName, info.type)
                        && TextUtils.equals(attachment.downloadUrl, info.url)) {
                    subscriber.onNext(i);
                    break;
                }
            }
            // onCompleted is sent whether or not a match was found; the subscriber supplies only
            // onNext and onError handlers.
            subscriber.onCompleted();
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(IndexCallbackAdapter.of(view), th -> th.printStackTrace());
    }

    /**
     * Attachments of any other type are ignored, since the repository only accepts
     * NetworkAttachment.
     */
    public void cancelDownload(Attachment attachment) {
        if (attachment instanceof NetworkAttachment) {
            repository.cancel((NetworkAttachment) attachment);
        }
    }

    /**
     * Unlike cancelDownload there is no type check, so callers must pass a NetworkAttachment or
     * the cast throws ClassCastException.
     */
    public void startDownload(Attachment attachment) {
        repository.download((NetworkAttachment) attachment);
    }

    public DownloadProgress getDownloadState(Attachment attachment) {
        return repository.getDownloadState(attachment);
    }

}
