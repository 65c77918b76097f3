/*
 * Screen callbacks the presenter drives: replacing the whole list, refreshing one row by index,
 * opening a file or an intent, and reporting download progress or failure.
 */
package cn.telvobex.feep.media.attachments;

import android.content.Intent;

import cn.telvobex.feep.media.attachments.bean.Attachment;

import java.util.List;

public interface AttachmentView {

    void updateAttachments(List<Attachment> attachments);

    void openAttachment(Attachment attachment, String cacheFilePath);

    void openAttachmentIntent(Intent intent);

    void refreshAttachment(int index);

    void onDownloadFailed();

    void onDownloadProgress(int progress);
}
