package cn.telvobex.feep.knowledge.contract;

import android.content.Context;

import cn.telvobex.feep.media.attachments.bean.Attachment;

import java.util.List;

public interface AttachmentContract {

    interface View2 extends LoadingContract.View2 {

        void showAttachments(List<Attachment> list);

        void updateCount(int attachmentCount);

        void refreshView();
    }

    interface Presenter {

        /**
         * Sets files.
         * @param attachments the attachments
         */
        void setAttachments(List<Attachment> attachments);

        /**
         * Takes ids only, unlike setAttachments, which takes full Attachment objects.
         */
        void setAttachmentIds(List<String> attachmentIds);

        /**
         * The server id, the real name and the local path are passed separately for a single
         * attachment.
         */
        void addAttachment(Context context, String fileid, String realname, String path);

        /**
         * Removal is identified by file path, not by id.
         */
        void removeAttachment(String filePath);

        /**
         * @return 是否有待上传的附件
         */
        boolean hasPending();

        /**
         * 清除所有的附件
         */
        void clearAll();

        /**
         *
         * @return 获取所有附件文件的总数
         */
        int getCount();

        /**
         * A separate count from getCount.
         */
        int getSelectedCount();
        /**
         * @return 获取所有附件realname
         */
        String[] getNames();

        /**
         *
         * @return 获取所有附件的id
         */
        List<String> getIds();

        /**
         * @return 获取所有附件的path
         */
        String[] getPaths();

        /**
         * @return 获取所有附件的URL
         */
        List<String> getUrls();

        /**
         * @return 是否只读，有关于删除、新增附件
         */
        boolean isReadOnly();

        /**
         * @return return true if the selected file count(already uploaded or not) has
         * reached the maximum count.
         */
        boolean isFull();

        boolean isEmpty();

        int getMaxCount();

        /**
         * callback2 receives onFinished when the check completes.
         */
        void checkCanUpload(boolean isContinue, Callback2 callback2);
    }

    interface Callback2 {
        void onFinished();
    }
}
