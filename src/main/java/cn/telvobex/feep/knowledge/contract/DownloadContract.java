package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.core.dialog.EditTextDialog;

/**
 * Contract for one download. Open, retry, cancel, share and delete all act on that download.
 */
public interface DownloadContract {

    interface View2 extends LoadingContract.View2 {

        void dismiss();

        void showError();

        void finishLoading();

        /**
         * Shows a dialog titled by the string resource. The listener runs on confirmation.
         */
        void showOptions(int resId, String newName, EditTextDialog.OnConfirmListener l);
    }

    interface Presenter {

        void open();

        void retry();

        void cancel();

        void share();

        void delete();
    }
}
