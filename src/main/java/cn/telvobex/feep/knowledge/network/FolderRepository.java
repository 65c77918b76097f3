package cn.telvobex.feep.knowledge.network;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.knowledge.contract.FileListContract;
import cn.telvobex.feep.knowledge.contract.LoadingContract;
import cn.telvobex.feep.knowledge.model.FileAndFolder;

import java.util.List;

/**
 * Pages through the folders and files of one knowledge-base folder and deletes items of it.
 */
public class FolderRepository {
    static final int PAGE_SIZE = 20;

    public static class KnowledgeFolderListRequest extends RequestContent {
        public String type;
        public String parentId;
        public String page;
        public String perPageNums;
    }

    public static class KnowledgeFolderListResponse extends ResponseContent {
        public List<FileAndFolder> list;
        public String totalNums;
        public boolean special;
    }

    public static class KnowledgeFolderDeleteRequest extends RequestContent {
        public String ids;
    }

    private final String folderId;

    public FolderRepository(String folderId) {
        this.folderId = folderId;
    }

    public void loadPage(int page, int type, FileListContract.PageCallback callback) {
        KnowledgeFolderListRequest request = new KnowledgeFolderListRequest();
        request.type = String.valueOf(type);
        request.parentId = folderId;
        request.page = String.valueOf(page);
        request.perPageNums = String.valueOf(PAGE_SIZE);
        NetworkManager.getInstance().send(request, new ContentCallback<KnowledgeFolderListResponse>() {
            @Override
            public void onCompleted(KnowledgeFolderListResponse response) {
                if (!"0".equals(response.getErrorCode()) || MiscUtils.isCollectionEmpty(response.list)) {
                    callback.onEmpty();
                } else {
                    callback.onPageLoaded(response.list, totalPages(response.totalNums), response.special);
                }
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onEmpty();
            }
        });
    }

    public void deleteFiles(String ids, LoadingContract.Presenter callback) {
        KnowledgeFolderDeleteRequest request = new KnowledgeFolderDeleteRequest();
        request.ids = ids;
        NetworkManager.getInstance().send(request, new ContentCallback<ResponseContent>() {
            @Override
            public void onCompleted(ResponseContent response) {
                if ("0".equals(response.getErrorCode())) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onFailure();
            }
        });
    }

    static int totalPages(String totalNums) {
        int total = MiscUtils.parseIntSafe(totalNums);
        return (total + PAGE_SIZE - 1) / PAGE_SIZE;
    }
}
