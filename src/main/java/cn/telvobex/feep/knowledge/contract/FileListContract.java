/*
 * Declares the view, presenter and page callback for a paged list of FileAndFolder items with
 * rename, move, delete and folder creation.
 */
package cn.telvobex.feep.knowledge.contract;

import android.content.Context;

import cn.telvobex.feep.core.dialog.MessageDialog;
import cn.telvobex.feep.knowledge.model.FileAndFolder;

import java.util.List;

public interface FileListContract {

    interface View2 extends PagedListContract.ListView2<FileAndFolder> {

        /**
         * Rename, move and delete are toggled together in one call.
         */
        void setButtons(boolean renameEnabled, boolean moveEnabled, boolean deleteEnabled);

        void showAlert(int resId, MessageDialog.OnButtonClickListener l);

        void setMenuVisible(boolean visible);

        void notifyDataChanged();
    }

    interface Presenter {

        void refresh();

        /**
         * Receives the checked count together with the items, so button state can be worked out
         * from the current selection.
         */
        void updateButtons(int checkCount, List<FileAndFolder> items);

        void openItem(Context context, FileAndFolder folderAndFile);

        void moveItems(Context context, List<FileAndFolder> selection);

        void deleteItems(List<FileAndFolder> selection);

        void createFolder(String userId);

        void renameItem(String userId, List<FileAndFolder> items);

        void loadMore();

        void updateMenu();
    }

    interface PageCallback {
        /**
         * Delivers one page with the total count and a flag telling whether more pages exist, so
         * load-more can be switched on or off.
         */
        void onPageLoaded(List<FileAndFolder> data, int total, boolean hasMore);

        void onEmpty();
    }
}
