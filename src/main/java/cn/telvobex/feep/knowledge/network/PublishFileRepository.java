package cn.telvobex.feep.knowledge.network;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.knowledge.contract.LoadingContract;
import cn.telvobex.feep.knowledge.contract.PubRecContract;
import cn.telvobex.feep.knowledge.model.PubAndRecFile;

import java.util.List;

/**
 * The published (list type 48) and received (49) knowledge files, page by page or those of one
 * publication, and the cancelling of publications.
 */
public class PublishFileRepository {

    public static class KnowledgeFileListRequest extends RequestContent {
        public String requestType;
        public String publishid;
        public String page;
        public String perPageNums;
    }

    public static class KnowledgeFileListResponse extends ResponseContent {
        public List<PubAndRecFile> list;
        public String totalNums;
    }

    public static class KnowledgeFileDeleteRequest extends RequestContent {
        public String publishIds;
    }

    public <T> void loadPage(int listType, int page, PubRecContract.ItemsCallback<T> callback) {
        KnowledgeFileListRequest request = new KnowledgeFileListRequest();
        request.requestType = String.valueOf(listType);
        request.page = String.valueOf(page);
        request.perPageNums = String.valueOf(FolderRepository.PAGE_SIZE);
        send(request, callback);
    }

    public <T> void loadSource(String sourceKey, PubRecContract.ItemsCallback<T> callback) {
        KnowledgeFileListRequest request = new KnowledgeFileListRequest();
        request.requestType = "49";
        request.publishid = sourceKey;
        send(request, callback);
    }

    public void cancelPublish(String publishIds, LoadingContract.Presenter callback) {
        KnowledgeFileDeleteRequest request = new KnowledgeFileDeleteRequest();
        request.publishIds = publishIds;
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

    @SuppressWarnings("unchecked")
    private <T> void send(KnowledgeFileListRequest request, PubRecContract.ItemsCallback<T> callback) {
        NetworkManager.getInstance().send(request, new ContentCallback<KnowledgeFileListResponse>() {
            @Override
            public void onCompleted(KnowledgeFileListResponse response) {
                if (!"0".equals(response.getErrorCode()) || MiscUtils.isCollectionEmpty(response.list)) {
                    callback.onEmpty();
                } else {
                    callback.onLoaded((List<T>) response.list, FolderRepository.totalPages(response.totalNums));
                }
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onEmpty();
            }
        });
    }
}
