/*
 * Callbacks the attachment presenter uses to start intents, show audio files, refresh one row and
 * report download progress.
 */
package cn.telvobex.feep.media.attachments;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feep.media.attachments.bean.Attachment;

public interface AttachmentView2 {

    void startIntent(Intent intent);

    Context getContext();

    void refreshItem(int index);

    void showFile(Attachment attachment, String path);

    void onDownloadComplete();

    void onDownloadProgress(int progress);

}
