/*
 * Declares the view, presenter and callback interfaces for a screen that browses FileAndFolder
 * items, with selection, search, sharing, delete, move and copy. The view extends the paged list
 * view, so it also receives the loading, refreshing and paging calls. ListCallback and
 * ProgressCallback carry loaded items and progress state back to their implementers.
 */
package cn.telvobex.feep.knowledge.contract;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feep.core.dialog.MessageDialog;
import cn.telvobex.feep.knowledge.model.FileAndFolder;

import java.util.List;

public interface FileBrowserContract {

    interface View2 extends PagedListContract.ListView2<FileAndFolder> {

        void showCounts(int folderCount, int fileCount);

        /**
         * All five menu flags arrive in one call, so each caller must supply the whole menu state
         * at once.
         */
        void setMenuState(boolean createVisible, boolean searchVisible,
                          boolean selectAllEnabled, boolean editEnabled,
                          boolean addLabelEnabled);

        void showMessage(String message);

        void openFile(Intent intent);

        void setButtons(boolean moveEnabled, boolean copyEnabled);

        void showAlert(int resId, MessageDialog.OnButtonClickListener l);

        void finish();
    }

    interface Presenter {

        void init(Context context);

        void refresh();

        void goBack();

        void replaceItems(int position, List<FileAndFolder> items);

        void openItem(Context context, FileAndFolder folderAndFile);

        void shareItems(Context context, List<FileAndFolder> selection);

        void selectItem(FileAndFolder folderAndFile);

        void search(String search);

        void filterItems(String search, List<FileAndFolder> items);

        void deleteItems(List<FileAndFolder> selection);

        void clearSelection();

        void selectAll();

        void moveItems(Context context, List<FileAndFolder> selection);

        void copyItems(Context context, List<FileAndFolder> selection);
    }

    interface ListCallback {
        void onLoaded(List<FileAndFolder> fileAndFolders, int totolCount);

        void onEmpty();
    }

    interface ProgressCallback {
        /**
         * Reports whether work is in progress and, separately, whether touch input should stay
         * allowed while it runs.
         */
        void onStateChanged(boolean active, boolean allowTouch);
    }
}
