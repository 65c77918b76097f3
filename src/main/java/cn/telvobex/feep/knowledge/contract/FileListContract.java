package cn.telvobex.feep.knowledge.contract;

import android.content.Context;

import cn.telvobex.feep.core.dialog.MessageDialog;
import cn.telvobex.feep.knowledge.model.FileAndFolder;

import java.util.List;

/**
 * Contract for a flat file list that shares the paged-list view.
 */
public interface FileListContract {

    interface View2 extends PagedListContract.ListView2<FileAndFolder> {

        /**
         * Delete, share and the menu are toggled together in one call.
         */
        void setButtons(boolean showDelete, boolean showShare, boolean showMenu);

        void showAlert(int resId, MessageDialog.OnButtonClickListener l);

        void setMenuVisible(boolean visible);

        void notifyDataChanged();
    }

    interface Presenter {

        void refresh();

        void replaceItems(int position, List<FileAndFolder> items);

        void openItem(Context context, FileAndFolder folderAndFile);

        void shareItems(Context context, List<FileAndFolder> selection);

        void deleteItems(List<FileAndFolder> selection);

        void search(String search);

        void filterItems(String search, List<FileAndFolder> items);

        void clearSelection();

        void selectAll();
    }

    /**
     * Unlike FileBrowserContract.ListCallback, this reports hasMore directly alongside the total.
     */
    interface PageCallback {
        void onPageLoaded(List<FileAndFolder> data, int total, boolean hasMore);

        void onEmpty();
    }
}
