package cn.telvobex.feep.media.attachments.contract;

import cn.telvobex.feep.media.attachments.bean.Attachment;

public interface AttachmentActionListener extends AttachmentPickerListener {

    void cancelDownload(Attachment attachment);

    void startDownload(Attachment attachment);
}
