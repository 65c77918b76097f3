package cn.telvobex.feep.media.attachments.listener;

import cn.telvobex.feep.media.attachments.bean.DownloadInfo;

public interface AttachmentPresenter {

    void onDownloadStateChanged(DownloadInfo info);
}
