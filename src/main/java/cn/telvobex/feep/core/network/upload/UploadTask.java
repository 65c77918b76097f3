package cn.telvobex.feep.core.network.upload;

import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.entry.ProgressRequestBody;
import cn.telvobex.feep.core.network.listener.TransferListener;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a FileRequest as one multipart POST to {host}/servlet/mobile/{namespace}: part "request"
 * holds the JSON of the request's fields, part "fileContent" the JSON of the file content
 * (attachmentGUID, deleteFileIds, updateType), and one part "file" per file.
 */
public class UploadTask implements Runnable {
    private final String host;
    private final FileRequest request;
    private final List<String> files;
    private final ContentCallback<? extends ResponseContent> callback;
    private final TransferListener listener;
    private final OkHttpClient client;
    private volatile Call call;
    private volatile boolean canceled;

    private UploadTask(Builder builder) {
        this.host = builder.host;
        this.request = builder.request;
        this.files = builder.files;
        this.callback = builder.callback;
        this.listener = builder.listener;
        this.client = builder.client;
    }

    @Override
    public void run() {
        Gson gson = new Gson();
        RequestContent content = request.getRequestContent();
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("request", null, RequestBody.create(NetworkManager.JSON, gson.toJson(content)))
                .addFormDataPart("fileContent", null, RequestBody.create(NetworkManager.JSON, gson.toJson(request.getFileContent())));
        if (files != null) {
            for (String path : files) {
                File file = new File(path);
                String type = URLConnection.guessContentTypeFromName(file.getName());
                body.addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
            }
        }
        Request httpRequest = new Request.Builder()
                .url(host + NetworkManager.SERVICE_PATH + content.getNameSpace())
                .post(new ProgressRequestBody(body.build(), listener))
                .build();
        call = client.newCall(httpRequest);
        if (canceled) {
            return;
        }
        try (Response response = call.execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (listener != null) {
                if (response.isSuccessful()) {
                    listener.onSuccess(text);
                } else {
                    listener.onError(new IOException("HTTP " + response.code()));
                }
            }
            NetworkManager.getInstance().dispatchAnswer(content, callback, response.code(), text);
        } catch (IOException e) {
            if (!canceled) {
                if (listener != null) {
                    listener.onError(e);
                }
                NetworkManager.getInstance().dispatchFailure(callback, e);
            }
        }
    }

    public void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    public static class Builder {
        private String host;
        private FileRequest request;
        private List<String> files;
        private ContentCallback<? extends ResponseContent> callback;
        private TransferListener listener;
        private OkHttpClient client;

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setRequest(FileRequest request) {
            this.request = request;
            return this;
        }

        public Builder setFiles(List<String> files) {
            this.files = files;
            return this;
        }

        public Builder setCallback(ContentCallback<? extends ResponseContent> callback) {
            this.callback = callback;
            return this;
        }

        public Builder setListener(TransferListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public UploadTask build() {
            return new UploadTask(this);
        }
    }
}
