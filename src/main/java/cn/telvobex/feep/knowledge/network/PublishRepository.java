package cn.telvobex.feep.knowledge.network;

import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.knowledge.contract.LoadingContract;

/**
 * Publishes a saved knowledge file into a folder for its receivers.
 */
public class PublishRepository {

    public static class PublishFileRequest extends RequestContent {
        public String folderId;
        public String fileId;
        public String title;
        public String publishTarget;
        public String content;
        public String filetype;
    }

    public void publish(String folderId, String fileId, String title, String publishTarget, String content,
                        String type, LoadingContract.Presenter callback) {
        PublishFileRequest request = new PublishFileRequest();
        request.folderId = folderId;
        request.fileId = fileId;
        request.title = title;
        request.publishTarget = publishTarget;
        request.content = content;
        request.filetype = type;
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
}
