package cn.telvobex.feep.media.attachments.c;

import cn.telvobex.feep.media.attachments.bean.DownloadInfo;

public interface AttachmentListener {

    void onDownloadProgressChange(DownloadInfo info);

    void onDownloadSuccess(DownloadInfo info);

    void onDownloadFailed(DownloadInfo info);
}
