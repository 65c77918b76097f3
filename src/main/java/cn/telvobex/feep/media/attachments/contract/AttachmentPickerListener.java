package cn.telvobex.feep.media.attachments.contract;

import cn.telvobex.feep.media.attachments.bean.Attachment;

public interface AttachmentPickerListener {

    void onItemClick(int position, Attachment attachment);

    void onItemLongClick(Attachment attachment);

    void onSelectionChanged();
}
