/*
 * Declares the view, presenter and result callback for a screen that shows one FileDetail with
 * download and open actions; DetailPresenter implements the presenter.
 */
package cn.telvobex.feep.knowledge.contract;

import android.content.Intent;

import cn.telvobex.feep.core.dialog.MessageDialog;
import cn.telvobex.feep.knowledge.model.FileDetail;

public interface FileDetailContract {

    interface View2 extends LoadingContract.View2 {

        /**
         * Takes a string resource naming the stage plus a percent value; DetailPresenter sends
         * both download and decrypt progress through it.
         */
        void showStatus(int resId, int percentValue);

        void showAlert(int resId, MessageDialog.OnButtonClickListener l);

        void openFile(Intent intent);

        void showDetail(FileDetail detail);

        void setButtonEnabled(boolean enabled);
    }

    interface Presenter {

        void loadDetail(String fileId);

        boolean isDownloaded(FileDetail detail);

        void downloadAttachment(FileDetail detail);
    }

    interface DetailCallback {
        void onLoaded(FileDetail detail);

        void onError();
    }
}
