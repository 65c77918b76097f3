package cn.telvobex.feep.knowledge.network;

import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.knowledge.contract.FileDetailContract;
import cn.telvobex.feep.knowledge.model.FileDetail;

/**
 * Loads the detail of one knowledge file.
 */
public class FileDetailRepository {

    public static class KnowledgeFileDetailRequest extends RequestContent {
        public String fileid;
    }

    public static class KnowledgeFileDetailResponse extends ResponseContent {
        public FileDetail detail;
    }

    public void loadDetail(String fileId, FileDetailContract.DetailCallback callback) {
        KnowledgeFileDetailRequest request = new KnowledgeFileDetailRequest();
        request.fileid = fileId;
        NetworkManager.getInstance().send(request, new ContentCallback<KnowledgeFileDetailResponse>() {
            @Override
            public void onCompleted(KnowledgeFileDetailResponse response) {
                if ("0".equals(response.getErrorCode())) {
                    callback.onLoaded(response.detail);
                } else {
                    callback.onError();
                }
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onError();
            }
        });
    }
}
