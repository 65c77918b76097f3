/*
 * Sends the knowledge module's folder and file create and rename requests and reports every
 * outcome to a DownloadContract.Presenter. Most public methods work in two asynchronous steps: a
 * name check first, and the create or rename request is sent from inside that check's callback
 * only when the name is free. The check result comes back through FileOperationCallback, whose
 * three outcomes map to onNameExists, the matching failure call, or the next request. renameFile
 * alone skips the check. The class holds no state, so calls do not affect each other.
 */
package cn.telvobex.feep.knowledge.network;

import cn.telvobex.android.protocol.entity.BooleanResponse;
import cn.telvobex.android.protocol.entity.knowledge.CheckNameExistForRenameUnitRequest;
import cn.telvobex.android.protocol.entity.knowledge.CheckNameExistRequest;
import cn.telvobex.android.protocol.entity.knowledge.CreatePersonFolderRequest;
import cn.telvobex.android.protocol.entity.knowledge.CreateUnitFolderRequest;
import cn.telvobex.android.protocol.entity.knowledge.RenameFileRequest;
import cn.telvobex.android.protocol.entity.knowledge.RenameFileResponse;
import cn.telvobex.android.protocol.entity.knowledge.RenamePersonFolderRequest;
import cn.telvobex.android.protocol.entity.knowledge.RenameUnitFolderRequest;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.knowledge.contract.DownloadContract;

public class KnowledgeFileRequests {

    /**
     * Creates a personal folder only after the name check reports the name free; the int type is
     * sent as its decimal string, so type 3 becomes "3", and checkType goes to the check request
     * unchanged.
     */
    public void createPersonFolderChecked(String userId, String folderName, String parentId, int type, int checkType, DownloadContract.Presenter presenter) {
        checkNameExist(userId, folderName, checkType, new FileOperationCallback() {
            @Override
            public void onNameExists() {
                presenter.onNameExists();
            }

            @Override
            public void onNameAvailable() {
                createPersonFolder(userId, folderName, parentId, String.valueOf(type), presenter);
            }

            @Override
            public void onCheckFailed() {
                presenter.onCreateFailure();
            }
        });
    }

    /**
     * Same two-step flow as the personal variant, but creates through CreateUnitFolderRequest and
     * forwards isUnit to it.
     */
    public void createUnitFolderChecked(String userId, String folderName, String parentId, int type, boolean isUnit, int checkType, DownloadContract.Presenter presenter) {
        checkNameExist(userId, folderName, checkType, new FileOperationCallback() {
            @Override
            public void onNameExists() {
                presenter.onNameExists();
            }

            @Override
            public void onNameAvailable() {
                createUnitFolder(userId, folderName, parentId, String.valueOf(type), isUnit, presenter);
            }

            @Override
            public void onCheckFailed() {
                presenter.onCreateFailure();
            }
        });
    }

    /**
     * Creates through the unit-folder request with isUnit fixed to false; depth is already a
     * string and fills the slot where the other create methods pass String.valueOf(type).
     */
    public void createSubFolder(String parentId, String folderName, String depth, String userId, int checkType, DownloadContract.Presenter presenter) {
        checkNameExist(userId, folderName, checkType, new FileOperationCallback() {
            @Override
            public void onNameExists() {
                presenter.onNameExists();
            }

            @Override
            public void onNameAvailable() {
                createUnitFolder(userId, folderName, parentId, depth, false, presenter);
            }

            @Override
            public void onCheckFailed() {
                presenter.onCreateFailure();
            }
        });
    }

    /**
     * Second step of createPersonFolderChecked, reached only from the name-check callback. A
     * transport failure and a reply with isSuccess false both end in onCreateFailure, so the
     * presenter sees a single failure path.
     */
    private void createPersonFolder(String userId, String folderName, String parentId, String type, DownloadContract.Presenter presenter) {
        CreatePersonFolderRequest request = new CreatePersonFolderRequest(userId, folderName, type, parentId);
        NetworkManager.getInstance().send(request, new ContentCallback<BooleanResponse>() {
            @Override
            public void onFailure(RequestError requestError) {
                // The base ContentCallback handling runs before the presenter is told; the name
                // checks and rename requests do not call it.
                super.onFailure(requestError);
                presenter.onCreateFailure();
            }

            @Override
            public void onCompleted(BooleanResponse response) {
                if (response.isSuccess) presenter.onCreateSuccess();
                else presenter.onCreateFailure();
            }
        });
    }

    /**
     * Shared by createUnitFolderChecked and createSubFolder; success and failure reach the
     * presenter the same way as in createPersonFolder.
     */
    private void createUnitFolder(String userId, String folderName, String parentId, String type, boolean isUnit, DownloadContract.Presenter presenter) {
        CreateUnitFolderRequest request = new CreateUnitFolderRequest(userId, folderName, type, parentId, isUnit);
        NetworkManager.getInstance().send(request, new ContentCallback<BooleanResponse>() {
            @Override
            public void onFailure(RequestError requestError) {
                super.onFailure(requestError);
                presenter.onCreateFailure();
            }

            @Override
            public void onCompleted(BooleanResponse response) {
                if (response.isSuccess) presenter.onCreateSuccess();
                else presenter.onCreateFailure();
            }
        });
    }

    /**
     * Resolves to one FileOperationCallback outcome: onCheckFailed on a transport failure,
     * otherwise onNameExists or onNameAvailable. Only userId, name and checkType go to the server;
     * the parent folder is not part of the check.
     */
    private void checkNameExist(String userId, String name, int checkType, FileOperationCallback callback) {
        CheckNameExistRequest request = new CheckNameExistRequest(userId, name, checkType);
        NetworkManager.getInstance().send(request, new ContentCallback<BooleanResponse>() {
            @Override
            public void onFailure(RequestError requestError) {
                callback.onCheckFailed();
            }

            @Override
            public void onCompleted(BooleanResponse response) {
                // isSuccess true here means the name is already taken, the reverse of the create
                // and rename replies, where true means the operation worked.
                if (response.isSuccess) callback.onNameExists();
                else callback.onNameAvailable();
            }
        });
    }

    /**
     * checkType is fixed at 2 here, while the create methods take it from the caller; a failed
     * check ends in onRenameFailure rather than onCreateFailure.
     */
    public void renamePersonFolderChecked(String userId, String folderId, String newName, DownloadContract.Presenter presenter) {
        checkNameExist(userId, newName, 2, new FileOperationCallback() {
            @Override
            public void onNameExists() {
                presenter.onNameExists();
            }

            @Override
            public void onNameAvailable() {
                renamePersonFolder(folderId, newName, presenter);
            }

            @Override
            public void onCheckFailed() {
                presenter.onRenameFailure();
            }
        });
    }

    /**
     * Renames by folder id alone; userId is used only by the preceding check.
     */
    private void renamePersonFolder(String folderId, String newName, DownloadContract.Presenter presenter) {
        RenamePersonFolderRequest request = new RenamePersonFolderRequest(folderId, newName);
        NetworkManager.getInstance().send(request, new ContentCallback<BooleanResponse>() {
            @Override
            public void onFailure(RequestError requestError) {
                presenter.onRenameFailure();
            }

            @Override
            public void onCompleted(BooleanResponse response) {
                if (response.isSuccess) presenter.onRenameSuccess();
                else presenter.onRenameFailure();
            }
        });
    }

    /**
     * Uses the dedicated rename-unit check instead of checkNameExist, then renames without any
     * folder id: the request carries userId, newName, parentId and the old folderName.
     */
    public void renameUnitFolderChecked(String userId, String newName, String parentId, String folderName, int checkType, DownloadContract.Presenter presenter) {
        checkNameExistForRenameUnit(userId, newName, checkType, new FileOperationCallback() {
            @Override
            public void onNameExists() {
                presenter.onNameExists();
            }

            @Override
            public void onNameAvailable() {
                renameUnitFolder(userId, newName, parentId, folderName, presenter);
            }

            @Override
            public void onCheckFailed() {
                presenter.onRenameFailure();
            }
        });
    }

    private void renameUnitFolder(String userId, String newName, String parentId, String folderName, DownloadContract.Presenter presenter) {
        RenameUnitFolderRequest request = new RenameUnitFolderRequest(userId, newName, parentId, folderName);
        NetworkManager.getInstance().send(request, new ContentCallback<BooleanResponse>() {
            @Override
            public void onFailure(RequestError requestError) {
                presenter.onRenameFailure();
            }

            @Override
            public void onCompleted(BooleanResponse response) {
                if (response.isSuccess) presenter.onRenameSuccess();
                else presenter.onRenameFailure();
            }
        });
    }

    /**
     * Same outcome mapping as checkNameExist, including isSuccess true meaning the name exists,
     * but sent as CheckNameExistForRenameUnitRequest.
     */
    private void checkNameExistForRenameUnit(String userId, String folderName, int checkType, FileOperationCallback callback) {
        CheckNameExistForRenameUnitRequest request = new CheckNameExistForRenameUnitRequest(userId, folderName, checkType);
        NetworkManager.getInstance().send(request, new ContentCallback<BooleanResponse>() {
            @Override
            public void onFailure(RequestError requestError) {
                callback.onCheckFailed();
            }

            @Override
            public void onCompleted(BooleanResponse response) {
                if (response.isSuccess) callback.onNameExists();
                else callback.onNameAvailable();
            }
        });
    }

    /**
     * Renames a file directly with no name check, so onNameExists is never called on this path.
     * Only a result code of exactly 1 counts as success; 0 or any other value gives
     * onRenameFailure.
     */
    public void renameFile(String fileId, String newName, DownloadContract.Presenter presenter) {
        RenameFileRequest request = new RenameFileRequest(fileId, newName);
        NetworkManager.getInstance().send(request, new ContentCallback<RenameFileResponse>() {
            @Override
            public void onFailure(RequestError requestError) {
                presenter.onRenameFailure();
            }

            @Override
            public void onCompleted(RenameFileResponse response) {
                if (response.getResult() == 1) presenter.onRenameSuccess();
                else presenter.onRenameFailure();
            }
        });
    }

    /**
     * Outcomes of a name check; each check method calls one of them, and the public methods turn
     * that into a presenter call or the next request.
     */
    interface FileOperationCallback {
        void onNameExists();

        void onNameAvailable();

        void onCheckFailed();
    }
}
