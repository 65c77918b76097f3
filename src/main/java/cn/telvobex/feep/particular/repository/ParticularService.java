package cn.telvobex.feep.particular.repository;

import java.io.IOException;

import cn.telvobex.android.protocol.entity.AddressBookRequest;
import cn.telvobex.android.protocol.entity.AddressBookResponse;
import cn.telvobex.android.protocol.entity.MeetingInfoResponse;
import cn.telvobex.android.protocol.entity.NewsDetailsResponse;
import cn.telvobex.android.protocol.entity.WorkPlanResponse;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.Callback2;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests of the detail pages; each call is sent when enqueue is given its callback.
 */
public class ParticularService {

    public interface Task {
        void enqueue(Callback2 callback);
    }

    public Task getAddressBook(String userId) {
        AddressBookRequest request = new AddressBookRequest();
        request.setSearchUserID(userId);
        return send(request);
    }

    public Task fetchContent(final String url) {
        return callback -> {
            final NetworkManager manager = NetworkManager.getInstance();
            manager.getHttpClient().newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    manager.dispatchFailure(callback, e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        manager.dispatchAnswer(null, callback, response.code(), response.body() == null ? "" : response.body().string());
                    } finally {
                        response.close();
                    }
                }
            });
        };
    }

    public Task loadMeetingDetail(String id, String userId) {
        return send(new DetailRequest("MeetingDetailRequest", MeetingInfoResponse.class, id, userId));
    }

    public Task loadNewsDetail(String id, String formId, String userId) {
        DetailRequest request = new DetailRequest("NewsDetailRequest", NewsDetailsResponse.class, id, userId);
        request.formId = formId;
        return send(request);
    }

    public Task loadWorkPlanDetail(String id, String userId, String category) {
        DetailRequest request = new DetailRequest("WorkPlanDetailRequest", WorkPlanResponse.class, id, userId);
        request.category = category;
        return send(request);
    }

    public Task loadCollaborationDetail(String id, String requestType, String messageId) {
        DetailRequest request = new DetailRequest("CollaborationDetailRequest", CollaborationDetailResponse.class, id, null);
        request.requestType = requestType;
        request.msgId = messageId;
        return send(request);
    }

    private Task send(final RequestContent request) {
        return callback -> NetworkManager.getInstance().sendRequest(request, callback);
    }

    static class DetailRequest extends RequestContent {
        private final transient String nameSpace;
        private final transient Class<? extends ResponseContent> responseClass;
        private String id;
        private String userId;
        private String formId;
        private String category;
        private String requestType;
        private String msgId;

        DetailRequest(String nameSpace, Class<? extends ResponseContent> responseClass, String id, String userId) {
            this.nameSpace = nameSpace;
            this.responseClass = responseClass;
            this.id = id;
            this.userId = userId;
        }

        @Override
        public String getNameSpace() {
            return nameSpace;
        }

        @Override
        public Class<? extends ResponseContent> getResponseClass() {
            return responseClass;
        }
    }
}
