/*
 * Shows name-input dialogs for creating and renaming folders and files, and sends the entered name
 * to KnowledgeFileRequests. Each public method opens a dialog through the DownloadContract view.
 * The dialog's confirm handler turns loading on and starts a request whose FolderOperationCallback
 * turns loading off and reports the result. Rename callbacks carry the item and the new name so a
 * successful rename can change the item in place; a successful create asks the view to refresh
 * instead.
 */
package cn.telvobex.feep.knowledge.presenter;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.knowledge.contract.DownloadContract;
import cn.telvobex.feep.knowledge.model.FileAndFolder;
import cn.telvobex.feep.knowledge.network.KnowledgeFileRequests;

import com.renvetia.parksonline.R;

class FolderDialogHelper {
    /**
     * Type 2 takes the personal branch in createFolder, and the value is also passed on to the
     * create requests.
     */
    private int folderType;

    private DownloadContract.View2 dialogView;
    private KnowledgeFileRequests folderRepository;

    FolderDialogHelper(DownloadContract.View2 view, int folderType) {
        this.dialogView = view;
        this.folderType = folderType;
        this.folderRepository = new KnowledgeFileRequests();
    }

    public void createFolder(String id, String folderId, int depth) {
        boolean personal = (folderType == 2);
        // Only non-personal folders show the permission tip, and only their request receives the
        // dialog's checkbox value chb.
        String tips = personal ? null : CoreConfig.getContext().getString(R.string.knowledge_extends_permission);
        dialogView.showOptions(R.string.know_input_folder_name, tips, (options, name, chb) -> {
            dialogView.setLoading(true);
            if (personal) {
                folderRepository.createPersonFolderChecked(
                        folderId, name, id, depth, folderType, new FolderOperationCallback());
            } else {
                folderRepository.createUnitFolderChecked(
                        folderId, name, id, depth, chb, folderType, new FolderOperationCallback());
            }
        });
    }

    public void renameFolder(String folderId, FileAndFolder folder) {
        dialogView.showOptions(R.string.know_input_folder_name, null, (options, name, chb) -> {
            dialogView.setLoading(true);
            // The person-folder rename request is used whatever folderType is; the callback gets
            // the folder and name so it can write the name into the item on success.
            folderRepository.renamePersonFolderChecked(folderId, folder.folderid, name, new FolderOperationCallback(folder, name));
        });
    }

    public void createSubFolder(FileAndFolder item, int depth, String path) {
        dialogView.showOptions(R.string.know_input_folder_name, null, (options, name, chb) -> {
            dialogView.setLoading(true);
            // The new folder is requested under item.folderid, with depth sent as its decimal
            // string and path passed through unchanged.
            folderRepository.createSubFolder(item.folderid, name, String.valueOf(depth), path, folderType, new FolderOperationCallback(item, name));
        });
    }

    public void renameFile(FileAndFolder file) {
        dialogView.showOptions(R.string.know_input_file_name, null, (options, name, chb) -> {
            dialogView.setLoading(true);
            // Files are renamed by fileid; the shared callback then picks title or foldername from
            // isFolder().
            folderRepository.renameFile(file.fileid, name, new FolderOperationCallback(file, name));
        });
    }

    /**
     * Reports the outcome of a create or rename request. Every branch turns loading off first.
     */
    private class FolderOperationCallback implements DownloadContract.Presenter {
        private FileAndFolder targetFolder;
        private String newName;

        /**
         * Used for folder creation. The target and new name stay null, and only onRenameSuccess
         * reads them.
         */
        FolderOperationCallback() {
        }

        FolderOperationCallback(FileAndFolder targetFolder, String newName) {
            this.targetFolder = targetFolder;
            this.newName = newName;
        }

        @Override
        public void onCreateSuccess() {
            dialogView.setLoading(false);
            dialogView.showMessage(R.string.know_create_folder_success);
            // Create success reloads through the view, because this callback has no new item to
            // insert into the local list.
            dialogView.refresh();
        }

        @Override
        public void onCreateFailure() {
            dialogView.setLoading(false);
            dialogView.showMessage(R.string.know_create_folder_error);
        }

        @Override
        public void onRenameSuccess() {
            dialogView.setLoading(false);
            dialogView.showMessage(R.string.know_rename_success);
            if (targetFolder.isFolder()) {
                // The item is changed in place rather than reloaded, so notifyDataChanged alone
                // makes the list show the new name.
                targetFolder.foldername = newName;
            } else {
                targetFolder.title = newName;
            }
            dialogView.notifyDataChanged();
            dialogView.finishLoading();
        }

        @Override
        public void onRenameFailure() {
            dialogView.setLoading(false);
            dialogView.showMessage(R.string.know_rename_error);
        }

        @Override
        public void onNameExists() {
            dialogView.setLoading(false);
            // A name clash from either a create or a rename ends here with the folder-exists
            // message.
            dialogView.showMessage(R.string.know_folder_exist);
        }
    }
}
