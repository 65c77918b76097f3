package cn.telvobex.feep.knowledge.contract;

import cn.telvobex.feep.knowledge.model.Folder;

import java.util.List;

/**
 * Contract for choosing a target folder, with navigation to the parent or the root.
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
        void setButtons(boolean rootCleared, boolean backCleared);

        void showTitle(String title);

        void setCreateEnabled(boolean createEnabled);

        void finish();
    }

    interface Presenter {
        void loadFolders();

        void goToParent();

        void goToRoot();

        /**
         * The parent id is passed explicitly, so the folder is created under that id.
         */
        void createFolder(String parentFolderId, String folderName);

        void confirmSelection();

        void cancelSelection();
    }
}
