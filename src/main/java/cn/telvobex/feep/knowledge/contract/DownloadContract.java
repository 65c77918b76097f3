package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.core.dialog.EditTextDialog;

/**
 * Contract for the folder and file name dialogs and the outcomes of their create and rename
 * requests.
 */
public interface DownloadContract {

    interface View2 extends LoadingContract.View2 {

        void notifyDataChanged();

        void refresh();

        void finishLoading();

        /**
         * Shows a dialog titled by the string resource. The listener runs on confirmation.
         */
        void showOptions(int resId, String hint, EditTextDialog.OnConfirmListener l);
    }

    interface Presenter {

        void onCreateSuccess();

        void onRenameSuccess();

        void onCreateFailure();

        void onRenameFailure();

        void onNameExists();
    }
}
