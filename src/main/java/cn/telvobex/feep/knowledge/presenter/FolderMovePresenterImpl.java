/*
 * Lets the user browse folders and move the checked items into the folder being viewed. Navigation
 * state is currentFolder, a cache of visited folders by id, and a backslash-separated title path
 * that openFolder extends and goToParent trims. Outside type 2, a move calls doMove directly. For
 * type 2, a true checkMovable reply first requires every selected local path to be an image and a
 * server file check to pass. Lists shown inside targetFolderId leave out the ids in selectedIds.
 */
package cn.telvobex.feep.knowledge.presenter;

import android.text.TextUtils;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.knowledge.contract.DownloadContract;
import cn.telvobex.feep.knowledge.contract.FileBrowserContract;
import cn.telvobex.feep.knowledge.contract.FolderSelectContract;
import cn.telvobex.feep.knowledge.util.KnowledgeIntents;
import cn.telvobex.feep.knowledge.model.Folder;
import cn.telvobex.feep.knowledge.model.FolderManager;
import cn.telvobex.feep.knowledge.network.FolderQueryRepository;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FolderMovePresenterImpl implements FolderSelectContract.Presenter {
    private FolderManager folderManager;
    private FolderSelectContract.View2 view;
    private FolderQueryRepository repository;
    private String targetFolderId;
    private String selectedIds;
    private Folder currentFolder;
    /**
     * Maps folder id to Folder; goToParent finds the parent here through currentFolder.parent, so
     * each opened folder is stored before it can be left.
     */
    private Map<String, Folder> folderCache;
    private String restrictedTarget;

    private StringBuilder pathBuilder;
    private FolderDialogHelper dialogHelper;
    private ArrayList<String> selectedFiles;
    private boolean personal;

    public FolderMovePresenterImpl(FolderSelectContract.View2 view, DownloadContract.View2 dialogView,
                                   FolderManager folderManager, String targetFolderId, String selectedIds,
                                   String restrictedTarget, ArrayList<String> selectedFiles) {
        this.view = view;
        this.folderManager = folderManager;
        this.targetFolderId = targetFolderId;
        this.selectedIds = selectedIds;
        this.restrictedTarget = restrictedTarget;
        this.currentFolder = folderManager.folder;
        // The manager's special flag is copied onto the root folder because openFolder hands
        // currentFolder.special down to each child.
        this.currentFolder.special = folderManager.special;
        this.folderCache = new HashMap<>();
        this.folderCache.put(currentFolder.folderId, currentFolder);
        this.repository = new FolderQueryRepository();
        this.dialogHelper = new FolderDialogHelper(dialogView, folderManager.type);
        this.selectedFiles = selectedFiles;
        this.personal = folderManager.type == 2;
    }

    @Override
    public void loadFolders() {
        // Resets the title path to the root name plus one separator, e.g. "Docs\".
        pathBuilder = new StringBuilder(currentFolder.name + "\\");
        requestFolders();
        view.showTitle(pathBuilder.toString());
        // The first button is off while targetFolderId is on screen; the second is on for type 2
        // or a special folder.
        view.setButtons(!currentFolder.folderId.equals(targetFolderId), personal || currentFolder.special);
    }

    @Override
    public void requestFolders() {
        view.setRefreshing(true);
        repository.loadFolders(currentFolder.folderId, folderManager.type, folderListCallback);
    }

    @Override
    public void moveToCurrentFolder() {
        // With restrictedTarget set, the root folder (no parent) is refused as the destination.
        if (!TextUtils.isEmpty(restrictedTarget) && currentFolder.parent == null) {
            view.showMessage(R.string.know_can_not_move);
            return;
        }

        view.setLoading(true);
        if (folderManager.type != 2) {
            doMove();
            return;
        }

        // isChecking is not read. A failed image check calls moveFolderCallback.onNotPicture
        // directly, so loading ends through the same message path as a server refusal.
        repository.checkMovable(currentFolder.folderId, new FileBrowserContract.ProgressCallback() {
            @Override
            public void onStateChanged(boolean movable, boolean isChecking) {
                if (movable) {
                    if (checkSelectedMovable()) {
                        repository.checkFiles(selectedIds, moveFolderCallback);
                    } else {
                        moveFolderCallback.onNotPicture();
                    }
                } else {
                    doMove();
                }
            }
        });
    }

    private void doMove() {
        // Null becomes an empty string, so the request never receives null for this argument.
        if (TextUtils.isEmpty(restrictedTarget)) {
            restrictedTarget = "";
        }
        // Empty selectedIds uses the four-argument moveFiles; otherwise the five-argument form is
        // called with null in its fourth position.
        if (TextUtils.isEmpty(selectedIds)) {
            repository.moveFiles(currentFolder.folderId, selectedIds, restrictedTarget, moveCallback);
        } else {
            repository.moveFiles(currentFolder.folderId, selectedIds, restrictedTarget, null, moveCallback);
        }
    }

    private boolean checkSelectedMovable() {
        // A null or empty list counts as movable, and a single non-image path is enough to refuse.
        if (!MiscUtils.isCollectionEmpty(selectedFiles)) {
            for (String filePath : selectedFiles) {
                if (!KnowledgeIntents.isImageFile(filePath)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void openFolder(String id, String name) {
        // The name is appended before currentFolder changes: "Docs\" becomes "Docs\Plans\", which
        // goToParent later trims by the same name.
        pathBuilder.append(name).append('\\');
        // The old folder's id is the first constructor argument, and special and depth plus one
        // carry over; the new folder is cached under its own id next.
        currentFolder = new Folder(currentFolder.folderId, id, name, currentFolder.special, currentFolder.depth + 1);
        folderCache.put(currentFolder.folderId, currentFolder);
        view.showTitle(pathBuilder.toString());
        view.setButtons(!id.equals(targetFolderId), personal || currentFolder.special);
        refreshList();
    }

    @Override
    public void goToParent() {
        // At the root there is no parent to show, so the screen is closed.
        if (currentFolder.parent == null) {
            view.finish();
            return;
        }

        // Cuts the current name and its separator off the end: "Docs\Plans\" has 11 characters,
        // minus 5 minus 1 leaves "Docs\".
        pathBuilder.setLength(pathBuilder.length() - currentFolder.name.length() - 1);
        currentFolder = folderCache.get(currentFolder.parent);
        view.showTitle(pathBuilder.toString());
        refreshList();
        view.setButtons(!currentFolder.folderId.equals(targetFolderId), personal || currentFolder.special);
    }

    @Override
    public void createFolder() {
        dialogHelper.createFolder(CoreConfig.getUserSession().getUserId(), currentFolder.folderId, currentFolder.depth + 1);
    }

    private FolderQueryRepository.FolderListCallback folderListCallback = new FolderQueryRepository.FolderListCallback() {
        @Override
        public void onLoaded(List<Folder> data) {
            view.setRefreshing(false);
            if (currentFolder.folderId.equals(targetFolderId) && !TextUtils.isEmpty(selectedIds)) {
                removeSelectedFolders(data);
            }
            view.showFolders(data);
        }

        @Override
        public void onEmpty() {
            view.setRefreshing(false);
            view.showEmpty();
        }
    };

    private FolderQueryRepository.FolderMoveCallback moveCallback = new FolderQueryRepository.FolderMoveCallback() {
        @Override
        public void onSuccess() {
            view.setLoading(false);
            view.showMessage(R.string.know_move_success);
            view.clearFolders();
        }

        @Override
        public void onError() {
            view.setLoading(false);
            view.showMessage(R.string.know_move_error);
        }

        @Override
        public void onExists() {
            view.setLoading(false);
            view.showMessage(R.string.know_folder_exist);
        }
    };

    private FolderQueryRepository.FolderActionCallback moveFolderCallback = new FolderQueryRepository.FolderActionCallback() {
        @Override
        public void onNotPicture() {
            view.setLoading(false);
            view.showMessage(R.string.know_has_notpic);
        }

        @Override
        public void onCheckPassed() {
            // Reached only after the server file check in the type-2 path; loading is left on here
            // and moveCallback turns it off.
            doMove();
        }

        @Override
        public void onError() {
            view.setLoading(false);
            view.showMessage(R.string.know_move_error);
        }
    };

    private void refreshList() {
        // Unlike requestFolders, this takes the list straight from queryFolders and shows no
        // refreshing indicator.
        List<Folder> folders = repository.queryFolders(currentFolder.folderId);
        if (currentFolder.folderId.equals(targetFolderId) && !TextUtils.isEmpty(selectedIds)) {
            removeSelectedFolders(folders);
        }
        view.showFolders(folders);
    }

    private void removeSelectedFolders(List<Folder> folders) {
        // Each comma-separated id removes at most one matching folder, e.g. "a,b" drops the
        // entries with ids a and b.
        String[] split = selectedIds.split(",");
        for (String id : split) {
            for (Folder folder : folders) {
                if (folder.folderId.equals(id)) {
                    folders.remove(folder);
                    // The break leaves the inner for-each right after the removal, because
                    // iterating further over a list changed this way makes fail-fast lists such as
                    // ArrayList throw ConcurrentModificationException.
                    break;
                }
            }
        }
    }
}
