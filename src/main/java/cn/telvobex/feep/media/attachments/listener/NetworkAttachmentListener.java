package cn.telvobex.feep.media.attachments.listener;

import cn.telvobex.feep.media.attachments.bean.Attachment;

public interface NetworkAttachmentListener {

    void onItemClick(int position, Attachment attachment);
}
