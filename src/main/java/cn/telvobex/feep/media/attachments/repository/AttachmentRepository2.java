package cn.telvobex.feep.media.attachments.repository;

import android.content.Context;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.media.attachments.b.DownloadManager;
import cn.telvobex.feep.media.attachments.b.DownloadRequest;
import cn.telvobex.feep.media.attachments.b.DownloadTask;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.DownloadInfo;
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;
import cn.telvobex.feep.media.attachments.bean.FileInfo2;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.c.AttachmentListener;
import cn.telvobex.feep.media.attachments.contract.AttachmentPresenter;
import cn.telvobex.feep.media.common.AttachmentUtils;

import java.util.ArrayList;
import java.util.List;

public class AttachmentRepository2 implements AttachmentListener {

    private final List<Attachment> attachments = new ArrayList<>();
    private final DownloadRequest downloadRequest;
    private final AttachmentRepository repository;
    private final DownloadManager downloadManager;

    private AttachmentPresenter listener;
    private cn.telvobex.feep.media.attachments.listener.AttachmentPresenter downloadListener;

    public AttachmentRepository2(Context context, DownloadRequest downloadRequest) {
        this.downloadRequest = downloadRequest;
        this.repository = new AttachmentRepository(context);
        this.downloadManager = new DownloadManager(repository);
        this.downloadManager.setListener(this);
    }

    public void setListener(AttachmentPresenter listener) {
        this.listener = listener;
    }

    public void setDownloadListener(cn.telvobex.feep.media.attachments.listener.AttachmentPresenter downloadListener) {
        this.downloadListener = downloadListener;
    }

    public DownloadRequest getDownloadRequest() {
        return downloadRequest;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void addAttachment(Attachment attachment) {
        if (!attachments.contains(attachment)) {
            attachments.add(attachment);
        }
    }

    public void removeAttachment(Attachment attachment) {
        attachments.remove(attachment);
    }

    public void download(NetworkAttachment attachment) {
        DownloadInfo info = repository.findDownload(downloadRequest.getName(), attachment.getCode());
        if (info == null) {
            info = AttachmentConverter.convert(attachment, downloadRequest);
        }
        downloadManager.enqueue(info);
    }

    public void cancel(NetworkAttachment attachment) {
        downloadManager.cancel(AttachmentConverter.convert(attachment, downloadRequest));
    }

    public void stopDownload(NetworkAttachment attachment) {
        cancel(attachment);
    }

    public DownloadProgress getDownloadState(Attachment attachment) {
        DownloadTask task = downloadManager.findTask(attachment.getCode());
        if (task != null) {
            DownloadProgress progress = new DownloadProgress();
            if (task.isDownloading()) {
                progress.setState(1);
                progress.setProgress(percent(task.getAttachment()));
            } else if (task.isFinished()) {
                progress.setState(2);
            }
            return progress;
        }
        DownloadInfo stored = repository.findDownload(downloadRequest.getName(), attachment.getCode());
        if (stored == null) {
            return null;
        }
        DownloadProgress progress = new DownloadProgress();
        progress.setState(3);
        progress.setProgress(percent(stored));
        return progress;
    }

    public DownloadProgress getTransferState(Attachment attachment) {
        return getDownloadState(attachment);
    }

    private static int percent(DownloadInfo info) {
        return info.totalLength <= 0 ? 0 : (int) (info.downloadedLength * 100 / info.totalLength);
    }

    private void notifyState(DownloadInfo info) {
        if (listener != null) {
            listener.locateAttachment(info);
        }
        if (downloadListener != null) {
            downloadListener.onDownloadStateChanged(info);
        }
    }

    @Override
    public void onDownloadProgressChange(DownloadInfo info) {
        notifyState(info);
    }

    @Override
    public void onDownloadSuccess(DownloadInfo info) {
        // The downloaded file's row, which the downloads list shows and clears.
        FileInfo2 fileInfo = new FileInfo2();
        fileInfo.name = AttachmentUtils.stripIllegalChars(info.key);
        fileInfo.path = MiscUtils.md5Hex(info.type);
        fileInfo.url = info.type;
        repository.save(fileInfo);
        notifyState(info);
    }

    @Override
    public void onDownloadFailed(DownloadInfo info) {
        notifyState(info);
    }
}
