package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.knowledge.model.Folder;

import java.util.List;

/**
 * Contract for choosing a target folder, with navigation into child folders and back to the parent.
 */
public interface FolderSelectContract {

    interface View2 extends LoadingContract.View2 {

        void setRefreshing(boolean refreshing);

        void clearFolders();

        void showFolders(List<Folder> folders);

        void showEmpty();

        /**
         * Both states are passed together in one call.
         */
        void setButtons(boolean moveEnabled, boolean createEnabled);

        void showTitle(String title);

        void setCreateEnabled(boolean createEnabled);

        void finish();
    }

    interface Presenter {
        void loadFolders();

        void goToParent();

        void createFolder();

        /**
         * Enters the child folder with this id and name, below the current one.
         */
        void openFolder(String folderId, String folderName);

        void requestFolders();

        void moveToCurrentFolder();
    }
}
