package cn.telvobex.feep.media.attachments.listener;

import cn.telvobex.feep.media.attachments.bean.DownloadInfo;

public interface AttachmentListener extends cn.telvobex.feep.media.attachments.c.AttachmentListener {

    void onStatusChanged(DownloadInfo info);

    void locateAttachment(DownloadInfo info);

    void deleteDownloadedFile(DownloadInfo info);

    @Override
    default void onDownloadProgressChange(DownloadInfo info) {
        onStatusChanged(info);
    }

    @Override
    default void onDownloadSuccess(DownloadInfo info) {
        locateAttachment(info);
    }

    @Override
    default void onDownloadFailed(DownloadInfo info) {
        onStatusChanged(info);
    }
}
