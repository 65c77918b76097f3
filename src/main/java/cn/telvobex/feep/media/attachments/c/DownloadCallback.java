package cn.telvobex.feep.media.attachments.c;

import cn.telvobex.feep.media.attachments.b.DownloadTask;
import cn.telvobex.feep.media.attachments.bean.DownloadInfo;

public interface DownloadCallback {

    void onStart(DownloadInfo info);

    void onProgress(DownloadTask task);

    void onComplete(DownloadTask task);

    void onCancel(DownloadTask task);

    void onError(DownloadTask task);
}
