package cn.telvobex.feep.knowledge.network;

import cn.telvobex.android.protocol.entity.BooleanResponse;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.knowledge.contract.FileBrowserContract;
import cn.telvobex.feep.knowledge.model.FileAndFolder;
import cn.telvobex.feep.knowledge.model.Folder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sub-folders to choose a move target from (kept per folder once loaded), the checks before a
 * move into the personal picture folder, and the move itself.
 */
public class FolderQueryRepository {

    public interface FolderListCallback {
        void onLoaded(List<Folder> folders);

        void onEmpty();
    }

    public interface FolderMoveCallback {
        void onSuccess();

        void onError();

        void onExists();
    }

    public interface FolderActionCallback {
        void onNotPicture();

        void onCheckPassed();

        void onError();
    }

    public static class CheckFolderMovableRequest extends RequestContent {
        public String folderId;
    }

    public static class CheckPictureFilesRequest extends RequestContent {
        public String ids;
    }

    public static class KnowledgeFolderMoveRequest extends RequestContent {
        public String targetFolderId;
        public String folderIds;
        public String fileIds;
        public String restrictedTarget;
    }

    public static class MoveFileAndFolderResponse extends ResponseContent {
        public String result;
    }

    private final Map<String, List<Folder>> folders = new HashMap<>();

    public void loadFolders(String folderId, int type, FolderListCallback callback) {
        FolderRepository.KnowledgeFolderListRequest request = new FolderRepository.KnowledgeFolderListRequest();
        request.type = String.valueOf(type);
        request.parentId = folderId;
        NetworkManager.getInstance().send(request, new ContentCallback<FolderRepository.KnowledgeFolderListResponse>() {
            @Override
            public void onCompleted(FolderRepository.KnowledgeFolderListResponse response) {
                List<Folder> children = new ArrayList<>();
                if ("0".equals(response.getErrorCode()) && response.list != null) {
                    for (FileAndFolder item : response.list) {
                        if (item.isFolder()) {
                            children.add(Folder.create(folderId, item.folderid, item.foldername, 0));
                        }
                    }
                }
                folders.put(folderId, children);
                if (children.isEmpty()) {
                    callback.onEmpty();
                } else {
                    callback.onLoaded(new ArrayList<>(children));
                }
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onEmpty();
            }
        });
    }

    public List<Folder> queryFolders(String folderId) {
        List<Folder> children = folders.get(folderId);
        return children == null ? new ArrayList<>() : new ArrayList<>(children);
    }

    public void checkMovable(String folderId, FileBrowserContract.ProgressCallback callback) {
        CheckFolderMovableRequest request = new CheckFolderMovableRequest();
        request.folderId = folderId;
        NetworkManager.getInstance().send(request, new ContentCallback<BooleanResponse>() {
            @Override
            public void onCompleted(BooleanResponse response) {
                callback.onStateChanged("0".equals(response.getErrorCode()) && response.isSuccess, false);
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onStateChanged(false, false);
            }
        });
    }

    public void checkFiles(String ids, FolderActionCallback callback) {
        CheckPictureFilesRequest request = new CheckPictureFilesRequest();
        request.ids = ids;
        NetworkManager.getInstance().send(request, new ContentCallback<BooleanResponse>() {
            @Override
            public void onCompleted(BooleanResponse response) {
                if (!"0".equals(response.getErrorCode())) {
                    callback.onError();
                } else if (response.isSuccess) {
                    callback.onCheckPassed();
                } else {
                    callback.onNotPicture();
                }
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onError();
            }
        });
    }

    public void moveFiles(String targetFolderId, String folderIds, String restrictedTarget, FolderMoveCallback callback) {
        moveFiles(targetFolderId, folderIds, restrictedTarget, null, callback);
    }

    public void moveFiles(String targetFolderId, String folderIds, String restrictedTarget, String fileIds, FolderMoveCallback callback) {
        KnowledgeFolderMoveRequest request = new KnowledgeFolderMoveRequest();
        request.targetFolderId = targetFolderId;
        request.folderIds = folderIds;
        request.fileIds = fileIds;
        request.restrictedTarget = restrictedTarget;
        NetworkManager.getInstance().send(request, new ContentCallback<MoveFileAndFolderResponse>() {
            @Override
            public void onCompleted(MoveFileAndFolderResponse response) {
                if (!"0".equals(response.getErrorCode())) {
                    callback.onError();
                } else if ("2".equals(response.result)) {
                    callback.onExists();
                } else {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onError();
            }
        });
    }
}
