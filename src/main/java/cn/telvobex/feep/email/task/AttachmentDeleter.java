package cn.telvobex.feep.email.task;

import java.io.IOException;
import java.util.List;

import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Removes attachments already stored with a mail on the server, one request per attachment key.
 */
public class AttachmentDeleter {

    private final List<NetworkAttachment> attachments;

    public AttachmentDeleter(List<NetworkAttachment> attachments) {
        this.attachments = attachments;
    }

    public void delete(String serverUrl) {
        for (NetworkAttachment attachment : attachments) {
            Request request = new Request.Builder()
                    .url(serverUrl + "/servlet/mobileAttachmentServlet?mailAttachment=1&actionType=delete&attachPK=" + attachment.previewUrl)
                    .build();
            NetworkManager.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                }
            });
        }
    }
}
