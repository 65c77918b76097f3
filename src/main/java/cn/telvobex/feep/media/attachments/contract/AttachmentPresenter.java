package cn.telvobex.feep.media.attachments.contract;

import cn.telvobex.feep.media.attachments.bean.DownloadInfo;

public interface AttachmentPresenter {

    void locateAttachment(DownloadInfo info);
}
