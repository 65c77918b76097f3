/*
 * Keeps the attachments chosen on a picker screen: local file paths and network attachments go
 * into an AttachmentRepository2, and after each change notifyChanged pushes the repository's whole
 * list to the AttachmentView. Local paths are also tracked as plain strings in three lists (media
 * under the session storage dir, other media, and non-media files), which the sync methods compare
 * against a fresh selection to work out what to add and remove. Opening a network attachment tries
 * the save dir, then a cache-dir copy, then starts a download. Download state changes come back
 * through onDownloadStateChanged, which finds the row off the main thread and refreshes it.
 * setAttachments must run before addAttachment or either sync method, since it is what creates
 * otherFiles and outsideFiles.
 */
package cn.telvobex.feep.media.attachments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.FileDecryptor;
import cn.telvobex.feep.core.services.FileCallbacks;
import cn.telvobex.feep.media.attachments.b.DownloadRequest;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.DownloadInfo;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;
import cn.telvobex.feep.media.attachments.listener.AttachmentPresenter;
import cn.telvobex.feep.media.attachments.repository.AttachmentConverter;
import cn.telvobex.feep.media.attachments.repository.AttachmentRepository2;
import cn.telvobex.feep.media.common.AttachmentUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static cn.telvobex.feep.core.common.util.MiscUtils.isCollectionEmpty;

public class AttachmentManager implements AttachmentPresenter {

    private AttachmentRepository2 repository;
    private AttachmentView view;
    /**
     * 缓存路径下的文件
     */
    private List<String> cachePaths;
    private List<String> otherFiles;
    private List<String> outsideFiles;

    /**
     * The view is cast to Context for the repository, so the AttachmentView passed in must also be
     * a Context, such as an Activity. The repository gets this presenter as its download listener,
     * whose callback is onDownloadStateChanged below.
     */
    public AttachmentManager(AttachmentView view, DownloadRequest downloadRequest) {
        this.view = view;
        cachePaths = new ArrayList<>();
        repository = new AttachmentRepository2((Context) view, downloadRequest);
        repository.setDownloadListener(this);
    }

    /**
     * Each call starts otherFiles and outsideFiles afresh but keeps earlier cachePaths entries.
     * Every converted local item goes into the repository; the lists only record where its path
     * belongs. For example, with storage dir /s, a media file /s/a.jpg lands in cachePaths and
     * /sdcard/b.jpg in outsideFiles.
     */
    public void setAttachments(List<String> localAttachments, List<NetworkAttachment> networkAttachments) {
        otherFiles = new ArrayList<>();
        outsideFiles = new ArrayList<>();
        if (!isCollectionEmpty(localAttachments)) {
            List<Attachment> accessories = AttachmentConverter.fromPaths(localAttachments);
            if (!isCollectionEmpty(accessories)) {
                String storeDir = CoreConfig.getSessionProvider().getStorageDir();
                for (Attachment data : accessories) {
                    if (AttachmentUtils.isMediaType(data)) {
                        String cacheFilePath = data.downloadUrl;
                        if (cacheFilePath.startsWith(storeDir)) {
                            cachePaths.add(cacheFilePath);
                        } else {
                            outsideFiles.add(data.downloadUrl);
                        }
                    } else {
                        otherFiles.add(data.downloadUrl);
                    }

                    repository.addAttachment(data);
                }
            }
        }
        // Network attachments go into the repository only and appear in none of the path lists.
        if (!isCollectionEmpty(networkAttachments)) {
            for (NetworkAttachment attachment : networkAttachments) {
                repository.addAttachment(attachment);
            }
        }
        notifyChanged();
    }

    private boolean isInCache(String file) {
        return isCollectionEmpty(cachePaths) ? false : cachePaths.contains(file);
    }

    /**
     * The cap of 20 counts local and network attachments together; with 19 present, one more may
     * be added.
     */
    public boolean canAddMore() {
        return repository.getAttachments().size() < 20;
    }

    /**
     * With 7 attachments this gives 13. setAttachments does not check the cap, so after it loads
     * more than 20 the result is negative.
     */
    public int getRemainingCount() {
        return 20 - repository.getAttachments().size();
    }

    public int getMaxCount() {
        return 20;
    }

    /**
     * Unlike setAttachments, this puts any media file into cachePaths whatever its directory, so
     * getOutsideCacheFiles never lists it. A path that the converter turns into null is ignored,
     * and the view is not notified.
     */
    public void addAttachment(String localPath) {
        Attachment data = AttachmentConverter.fromPath(localPath);
        if (data != null) {
            if (AttachmentUtils.isMediaType(data)) {
                cachePaths.add(data.downloadUrl);
            } else {
                otherFiles.add(data.downloadUrl);
            }

            repository.addAttachment(data);
            notifyChanged();
        }
    }

    /**
     * The caller's list is passed through to syncPaths and may be changed in place there.
     */
    public void syncOtherFiles(List<String> files) {
        syncPaths(files, otherFiles);
    }

    /**
     * Built from the repository rather than from otherFiles, so it reflects removals made through
     * removeAttachments too.
     */
    public List<String> getOtherFilePaths() {
        List<String> paths = new ArrayList<>();
        for (Attachment attachment : repository.getAttachments()) {
            if (attachment instanceof NetworkAttachment) {
                continue;
            }

            if (!AttachmentUtils.isMediaType(attachment)) {
                paths.add(attachment.downloadUrl);
            }
        }
        return paths;
    }

    public void syncOutsideFiles(List<String> files) {
        syncPaths(files, outsideFiles);
    }

    /**
     * Lists local media whose path is not in cachePaths; network attachments are skipped.
     */
    public List<String> getOutsideCacheFiles() {
        List<String> paths = new ArrayList<>();
        for (Attachment attachment : repository.getAttachments()) {
            if (attachment instanceof NetworkAttachment) {
                continue;
            }

            if (!isInCache(attachment.downloadUrl) && AttachmentUtils.isMediaType(attachment)) {
                paths.add(attachment.downloadUrl);
            }
        }

        return paths;
    }

    /**
     * files is the tracked list and paths the new selection. With an empty tracked list,
     * everything selected is added; with an empty selection, every tracked path is removed from
     * the repository. Otherwise the difference is applied: for tracked [a, b] and selection [b,
     * c], deletePaths is [a], files becomes [b, c], a is removed, and addLocalPaths receives the
     * whole [b, c], not only c. The first and third cases notify the view only when addLocalPaths
     * converts at least one path.
     */
    private void syncPaths(List<String> paths, List<String> files) {
        if (isCollectionEmpty(files)) {
            files.addAll(paths);
            if (addLocalPaths(paths)) {
                notifyChanged();
            }
        } else if (isCollectionEmpty(paths)) {
            List<Attachment> data = AttachmentConverter.fromPaths(files);
            if (!isCollectionEmpty(data)) {
                for (Attachment attachment : data) {
                    repository.removeAttachment(attachment);
                }
            }
            files.clear();

            notifyChanged();
        } else {
            List<String> deletePaths = new ArrayList<>();
            deletePaths.addAll(files);
            deletePaths.removeAll(paths);

            files.retainAll(paths);
            // This removeAll changes the caller's list, leaving only the newly selected paths in
            // it.
            paths.removeAll(files);
            files.addAll(paths);

            List<Attachment> data = AttachmentConverter.fromPaths(deletePaths);
            if (!isCollectionEmpty(data)) {
                for (Attachment attachment : data) {
                    repository.removeAttachment(attachment);
                }
            }
            if (addLocalPaths(files)) {
                notifyChanged();
            }
        }
    }

    /**
     * Only the repository changes; the three path lists keep their entries.
     */
    public void removeAttachments(List<Attachment> data) {
        for (Attachment attachment : data) {
            repository.removeAttachment(attachment);
        }
        notifyChanged();
    }

    /**
     * Local attachments are returned as path strings under extra_local_file and network ones as
     * parcelables under extra_network_file, each in repository order.
     */
    public Intent buildResultIntent() {
        Intent data = new Intent();
        List<Attachment> attachments = repository.getAttachments();
        ArrayList<String> localFiles = new ArrayList<>();
        ArrayList<NetworkAttachment> networkAttachments = new ArrayList<>();
        for (Attachment attachment : attachments) {
            if (attachment instanceof NetworkAttachment) {
                networkAttachments.add((NetworkAttachment) attachment);
            } else {
                localFiles.add(attachment.downloadUrl);
            }
        }

        data.putStringArrayListExtra("extra_local_file", localFiles);
        data.putParcelableArrayListExtra("extra_network_file", networkAttachments);
        return data;
    }

    /**
     * A local attachment opens straight from its downloadUrl. For a network one, a copy in the
     * save dir comes first, then a copy in the cache dir, which is passed through FileDecryptor
     * before opening. With neither, a download starts and nothing opens now.
     */
    public void openAttachment(final Attachment attachment) {
        if (!(attachment instanceof NetworkAttachment)) {
            openAttachmentFile(attachment, null);
            return;
        }

        DownloadRequest request = repository.getDownloadRequest();
        // Both dirs use the same file name, built from code and fileName.
        String fileName = AttachmentUtils.buildFileName(attachment.getCode(), attachment.fileName);
        File destFile = new File(request.getSaveDir() + File.separator + fileName);
        if (destFile.exists()) {
            openAttachmentFile(attachment, destFile.getPath());
            return;
        }

        File cacheFile = new File(request.getCacheDir() + File.separator + fileName);
        if (!cacheFile.exists()) {
            repository.download((NetworkAttachment) attachment);
            return;
        }

        FileDecryptor cryptor = new FileDecryptor();
        // Decryption progress is reported through the same view callback used for download
        // progress, and the file from onComplete is the one that gets opened.
        cryptor.decryptFile(cacheFile.getPath(), new FileCallbacks.DownloadListener() {
            @Override
            public void onComplete(File file) {
                openAttachmentFile(attachment, file.getPath());
            }

            @Override
            public void onProgress(int progress) {
                view.onDownloadProgress(progress);
            }

            @Override
            public void onStart() {
                view.onDownloadFailed();
            }
        });
    }

    public DownloadProgress getTransferState(Attachment attachment) {
        return repository.getTransferState(attachment);
    }

    /**
     * Local attachments are ignored here and by cancelDownload.
     */
    public void downloadAttachment(Attachment attachment) {
        if (attachment instanceof NetworkAttachment) {
            repository.download((NetworkAttachment) attachment);
        }
    }

    public void cancelDownload(Attachment attachment) {
        if (attachment instanceof NetworkAttachment) {
            repository.stopDownload((NetworkAttachment) attachment);
        }
    }

    /**
     * Returns true only when at least one path converted; callers notify the view only then.
     */
    private boolean addLocalPaths(List<String> files) {
        if (!isCollectionEmpty(files)) {
            List<Attachment> accessories = AttachmentConverter.fromPaths(files);
            if (!isCollectionEmpty(accessories)) {
                for (Attachment data : accessories) {
                    repository.addAttachment(data);
                }

                return true;
            }
        }

        return false;
    }

    /**
     * The repository's own list is handed over, not a copy made here.
     */
    private void notifyChanged() {
        List<Attachment> attachments = repository.getAttachments();
        view.updateAttachments(attachments);
    }

    /**
     * A previewable type goes to the view with destPath, which is null for local attachments.
     * Otherwise the numeric contentType is mapped to a MIME type. With none, the view gets a null
     * intent; with one, an ACTION_VIEW intent on a file Uri is built.
     */
    private void openAttachmentFile(Attachment attachment, String destPath) {
        // 是否是可预览的文件类型
        if (AttachmentUtils.isPreviewable(attachment)) {
            view.openAttachment(attachment, destPath);
            return;
        }

        // contentType is parsed as an integer here, so a non-numeric value throws
        // NumberFormatException.
        String mediaType = AttachmentUtils.mimeTypeOf(Integer.valueOf(attachment.contentType));
        if (TextUtils.isEmpty(mediaType)) {
            view.openAttachmentIntent(null);
            return;
        }

        Intent data = new Intent();
        data.setAction(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets the intent start an activity from a non-Activity context
        // too.
        data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A null destPath means a local attachment, whose downloadUrl is its file path.
        if (TextUtils.isEmpty(destPath)) destPath = attachment.downloadUrl;
        data.setDataAndType(Uri.fromFile(new File(destPath)), mediaType);
        view.openAttachmentIntent(data);
    }

    @Override
    public void onDownloadStateChanged(DownloadInfo info) {
        // The list is scanned inside this Observable, and the index found is handed to
        // SelectIndexAction, which calls view.refreshAttachment.
        Observable<Integer> observable = Observable.create(subscriber -> {
            List<Attachment> attachments = repository.getAttachments();
            int position = 0;
            for (; position < attachments.size(); position++) {
                Attachment attachment = attachments.get(position);
                // Code, fileName and downloadUrl must all match. TextUtils.equals treats two nulls as
                // equal.
                if (TextUtils.equals(attachment.getCode(), info.key) &&
                        TextUtils.equals(attachment.fileName, info.type) &&
                        TextUtils.equals(attachment.downloadUrl, info.url)) {
                    // Only the first match is passed on. With no match, only onCompleted is called and the
                    // view is left alone.
                    subscriber.onNext(position);
                    break;
                }
            }

            subscriber.onCompleted();
        });

        // The scan runs on an io thread, and refreshAttachment runs on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SelectIndexAction.create(view));
    }
}
