package cn.telvobex.feep.media.attachments.listener;

import android.content.Intent;

public abstract class AttachmentDownloadListener2 {

    public abstract void onDownloadProgressChange(int value);

    public abstract void prepareOpenAttachment(Intent intent);

    public abstract void onDecryptProgressChange(int value);

    public abstract void onDownloadFailed();

    public abstract void onDecryptFailed();
}
