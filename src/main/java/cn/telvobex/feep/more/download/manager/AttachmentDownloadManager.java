/*
 * Connects a download screen to an attachment store and a download queue. loadAttachments reads a
 * user's attachments off the main thread, keeps them in the attachments field and hands them to
 * the view. startDownload, pauseDownload and clearCache turn attachments into DownloadInfo records
 * for the queue, and getDownloadStatus reports progress from a running task or a stored record.
 * The queue calls back into this class as its listener, and locateAttachment searches the kept
 * list, so that list must be loaded before such callbacks arrive.
 */
package cn.telvobex.feep.more.download.manager;

import android.text.TextUtils;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.services.FileCallbacks;
import cn.telvobex.feep.core.common.FileEncryptor;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.DownloadInfo;
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;
import cn.telvobex.feep.media.attachments.bean.FileInfo2;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.b.DownloadManager;
import cn.telvobex.feep.media.attachments.b.DownloadRequest;
import cn.telvobex.feep.media.attachments.b.DownloadTask;
import cn.telvobex.feep.media.attachments.listener.AttachmentListener;
import cn.telvobex.feep.media.attachments.repository.AttachmentConverter;
import cn.telvobex.feep.media.attachments.repository.AttachmentRepository;
import cn.telvobex.feep.media.common.AttachmentUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttachmentDownloadManager implements AttachmentListener {

    private DownloadView view;
    private DownloadRequest userSession;

    private DownloadManager downloader;
    private AttachmentRepository repository;

    /**
     * Set only by loadAttachments on the main thread; locateAttachment reads it on an io thread
     * and needs it non-null.
     */
    private List<Attachment> attachments;

    public AttachmentDownloadManager(DownloadView view, DownloadRequest userSession) {
        this.userSession = userSession;
        this.view = view;
        this.repository = new AttachmentRepository(view.getContext());
        // The downloader shares this repository, and registering this manager as its listener
        // routes the locate and delete callbacks here.
        this.downloader = new DownloadManager(this.repository);
        this.downloader.setListener(this);

    }

    public void loadAttachments(String userId) {
        // Records are converted on an io thread and collected into an ArrayList delivered on the
        // main thread; the error handler does nothing, so the field and the view keep their
        // previous list.
        repository.queryAttachments(userId)
                .flatMap(list -> Observable.from(list))
                .map(AttachmentConverter::convert)
                .toList()
                .map(ArrayList::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    this.attachments = list;
                    view.onAttachmentsLoaded(list);
                }, throwable -> {

                });
    }

    @Override public void onStatusChanged(DownloadInfo downloadInfo) {

    }

    @Override public void locateAttachment(DownloadInfo downloadInfo) {
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            // Emits the index of the first cached attachment whose code, fileName and downloadUrl
            // equal the info's key, type and url, so a match at position 3 leads to
            // view.onItemRemoved(3) on the main thread; with no match only completion is emitted
            // and the view is not called.
            for (int i = 0; i<attachments.size(); i++) {
                Attachment attachment = attachments.get(i);
                if (TextUtils.equals(attachment.getCode(), downloadInfo.key)
                        && TextUtils.equals(attachment.fileName, downloadInfo.type)
                        && TextUtils.equals(attachment.downloadUrl, downloadInfo.url)) {
                    subscriber.onNext(i);
                    break;
                }
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ItemRemovedAction.create(view));
    }

    @Override public void deleteDownloadedFile(DownloadInfo downloadInfo) {
        // Only on success is the file at the returned target deleted, if it exists, and the view
        // refreshed; a failure changes nothing.
        new FileEncryptor().encryptFile(downloadInfo.path, new FileCallbacks.StatusListener() {
            @Override public void onSuccess(String target) {
                File file = new File(target);
                if (file.exists()) {
                    file.delete();
                }
                view.onDataChanged();
            }

            @Override public void onFailure(String message) {

            }
        });
    }

    public void startDownload(Attachment attachment) {
        // A stored record for this user name and code is reused with its saved progress; otherwise
        // a fresh one is built, which needs a NetworkAttachment or the cast throws
        // ClassCastException.
        DownloadInfo record = repository.findDownload(userSession.getName(), attachment.getCode());
        if (record == null) {
            record = AttachmentConverter.convert((NetworkAttachment)attachment, userSession);
        }

        String name = record.key;
        String filePath = record.type;
        // The FileInfo2 entry is keyed by the stripped key and the MD5 hex of the record's type,
        // and is saved only when the lookup for that pair returns null.
        String path = MiscUtils.md5Hex(filePath);
        FileInfo2 info = repository.findFileInfo(AttachmentUtils.stripIllegalChars(name), path);
        if (info == null) {
            info = new FileInfo2();
            info.name = AttachmentUtils.stripIllegalChars(name);
            info.path = path;
            info.url = filePath;
            repository.save(info);
        }
        downloader.enqueue(record);
    }

    public void pauseDownload(Attachment attachment) {
        // A freshly built DownloadInfo is passed to cancel, not the stored record; the constructor
        // always sets downloader.
        DownloadInfo downloadInfo = AttachmentConverter.convert((NetworkAttachment)attachment, userSession);
        if (downloader != null) {
            downloader.cancel(downloadInfo);
        }
    }

    /**
     * Returns null when there is neither a task nor a stored record; a task that is neither
     * downloading nor finished yields a progress object with no state set.
     */
    public DownloadProgress getDownloadStatus(Attachment attachment) {
        DownloadTask task = downloader.findTask(attachment.getCode());
        DownloadProgress progress = null;
        if (task != null) {
            progress = new DownloadProgress();
            if (task.isDownloading()) {
                DownloadInfo existsTask = task.getAttachment();
                // 1: downloading
                progress.setState(1);
                long totalLength = existsTask.totalLength;
                long downloadedLength = existsTask.downloadedLength;

                // Integer math on longs before the cast: 512 of 2048 bytes gives 51200 / 2048 =
                // 25, and a zero total gives 0 instead of dividing by zero.
                int percent = totalLength == 0 ? 0 : (int) (downloadedLength * 100 / totalLength);
                progress.setProgress(percent);
            } else if (task.isFinished()) {
                // 2: finished
                progress.setState(2);
            }
        } else {
            DownloadInfo downloaded = repository.findDownload(userSession.getName(), attachment.getCode());
            if (downloaded != null) {
                progress = new DownloadProgress();
                // 3: stored record without a running task
                progress.setState(3);

                long totalLength = downloaded.totalLength;
                long downloadedLength = downloaded.downloadedLength;

                int percent = totalLength == 0 ? 0 : (int) (downloadedLength * 100 / totalLength);
                progress.setProgress(percent);
            }
        }

        return progress;
    }

    /**
     * Each attachment is dropped from the queue, its repository entry and file are deleted, and
     * then the list is reloaded for the current user so the view shows the removals.
     */
    public void clearCache(List<Attachment> attachments) {
        for (Attachment attachment : attachments) {
            DownloadInfo download = AttachmentConverter.convert(
                    (NetworkAttachment)attachment, userSession);
            if (download != null) {
                downloader.remove(download);
                File downloaded = new File(download.path);

                // If the name cannot be split, parseNameAndExtension returns null, the repository
                // entry stays, and only the file is removed.
                String[] split = AttachmentUtils.parseNameAndExtension(downloaded.getName());
                if (split != null) {
                    repository.delete(split[0], split[1]);
                }

                if (downloaded.exists()) {
                    downloaded.delete();
                }
            }
        }
        loadAttachments(CoreConfig.getInstance().getUserId());
    }
}
