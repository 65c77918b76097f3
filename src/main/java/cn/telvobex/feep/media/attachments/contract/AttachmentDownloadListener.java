package cn.telvobex.feep.media.attachments.contract;

import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;

public interface AttachmentDownloadListener {

    DownloadProgress getDownloadState(Attachment attachment);
}
