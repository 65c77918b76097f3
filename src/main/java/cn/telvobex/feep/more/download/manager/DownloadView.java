/*
 * Screen contract the download manager drives: it supplies a Context and receives load, removal
 * and change notifications.
 */
package cn.telvobex.feep.more.download.manager;

import android.content.Context;

import cn.telvobex.feep.media.attachments.bean.Attachment;

import java.util.List;

public interface DownloadView {

    void onDataChanged();

    void onItemRemoved(int index);

    void onAttachmentsLoaded(List<Attachment> attachments);

    Context getContext();
}
