package cn.telvobex.feep.media.attachments.contract;

import cn.telvobex.feep.media.attachments.bean.Attachment;

public interface AttachmentItemListener {

    void onItemClick(int position, Attachment attachment);

    void cancelDownload(Attachment attachment);

    void startDownload(Attachment attachment);
}
