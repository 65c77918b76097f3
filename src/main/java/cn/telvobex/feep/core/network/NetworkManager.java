package cn.telvobex.feep.core.network;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.telvobex.feep.core.network.callback.BaseCallback;
import cn.telvobex.feep.core.network.callback.Callback2;
import cn.telvobex.feep.core.network.callback.StringCallback;
import cn.telvobex.feep.core.network.callback.TypedContentCallback;
import cn.telvobex.feep.core.network.cookie.PersistentCookieJar;
import cn.telvobex.feep.core.network.listener.ResultListener;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The one way to the app's server. A request is POSTed as the JSON of its fields to
 * {server}/servlet/mobile/{namespace}; the answer is JSON with errorCode ("0" success),
 * errorMessage and the fields of the response class, which is handed to the callback on the main
 * thread. An answer with errorCode SESSION_EXPIRED (or HTTP 401) means the session is gone: the
 * session listener hears it and the callback gets onFailure.
 */
public class NetworkManager {
    public static final String SERVICE_PATH = "/servlet/mobile/";
    public static final String SESSION_COOKIE = "JSESSIONID";
    public static final String ERROR_NETWORK = "-1";
    public static final String SESSION_EXPIRED = "401";
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final String PREFS_NAME = "network_settings";
    private static final String KEY_SERVER_URL = "server_url";

    private static volatile NetworkManager instance;
    private static ResultListener sessionListener;
    private static final List<PendingCall> pendingCalls = Collections.synchronizedList(new ArrayList<PendingCall>());

    private final String serverUrl;
    private final OkHttpClient client;
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private NetworkManager(String serverUrl, OkHttpClient client) {
        this.serverUrl = serverUrl;
        this.client = client;
    }

    /**
     * Throws until a NetworkClientBuilder has been built from the saved server settings.
     */
    public static NetworkManager getInstance() {
        NetworkManager manager = instance;
        if (manager == null) {
            throw new IllegalStateException("NetworkManager is not built: build it with NetworkClientBuilder first.");
        }
        return manager;
    }

    public static void setSessionListener(ResultListener listener) {
        sessionListener = listener;
    }

    public static void cancelRequest(Object caller) {
        cancel(keyOf(caller));
    }

    public static void cancelRequests(Activity activity) {
        cancel(keyOf(activity));
    }

    public static void unregister(Object caller) {
        cancel(keyOf(caller));
    }

    public String getHost() {
        return serverUrl;
    }

    public String getBaseUrl() {
        return serverUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getServerAddress() {
        return serverUrl;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public OkHttpClient getHttpClient() {
        return client;
    }

    public void send(RequestContent request, Callback2 callback) {
        request(request, callback);
    }

    public void sendRequest(RequestContent request, Callback2 callback) {
        request(request, callback);
    }

    public void request(final RequestContent request, final Callback2 callback) {
        Request httpRequest = new Request.Builder()
                .url(serverUrl + SERVICE_PATH + request.getNameSpace())
                .post(RequestBody.create(JSON, gson.toJson(request)))
                .build();
        Call call = client.newCall(httpRequest);
        final PendingCall pending = new PendingCall(call, callback);
        pendingCalls.add(pending);
        if (callback != null) {
            callback.onPreExecute();
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                pendingCalls.remove(pending);
                dispatchFailure(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                pendingCalls.remove(pending);
                String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    dispatchFailure(callback, e);
                    return;
                } finally {
                    response.close();
                }
                dispatchAnswer(request, callback, response.code(), body);
            }
        });
    }

    /**
     * Reads an answer of the server for the request and hands it to the callback.
     */
    public void dispatchAnswer(RequestContent request, Callback2 callback, int status, String body) {
        JsonObject json = null;
        try {
            JsonElement element = new JsonParser().parse(body);
            if (element.isJsonObject()) {
                json = element.getAsJsonObject();
            }
        } catch (RuntimeException e) {
        }
        String errorCode = json != null && json.has("errorCode") && !json.get("errorCode").isJsonNull()
                ? json.get("errorCode").getAsString() : null;
        if (status == 401 || SESSION_EXPIRED.equals(errorCode)) {
            String message = json != null && json.has("errorMessage") && !json.get("errorMessage").isJsonNull()
                    ? json.get("errorMessage").getAsString() : "";
            onSessionLost(callback, message);
            return;
        }
        if (status < 200 || status >= 300) {
            deliverFailure(callback, new NetworkFailure("HTTP " + status, null));
            return;
        }
        if (callback instanceof StringCallback) {
            final StringCallback stringCallback = (StringCallback) callback;
            final String text = body;
            mainHandler.post(() -> {
                if (!stringCallback.isCanceled()) {
                    stringCallback.onCompleted(text);
                }
            });
            return;
        }
        if (json == null) {
            deliverFailure(callback, new NetworkFailure("Unreadable answer", null));
            return;
        }
        final ResponseContent content;
        try {
            content = gson.fromJson(json, responseClassOf(request, callback));
        } catch (RuntimeException e) {
            deliverFailure(callback, new NetworkFailure(e.getMessage(), e));
            return;
        }
        if (callback != null) {
            mainHandler.post(() -> {
                if (!callback.isCanceled()) {
                    complete(callback, content);
                }
            });
        }
    }

    public void dispatchFailure(Callback2 callback, IOException e) {
        if (callback != null && !callback.isCanceled()) {
            deliverFailure(callback, new NetworkFailure(e.getMessage(), e));
        }
    }

    private void onSessionLost(final Callback2 callback, final String message) {
        mainHandler.post(() -> {
            if (sessionListener != null) {
                sessionListener.onResult(true, message);
            }
        });
        deliverFailure(callback, new RequestError(SESSION_EXPIRED, message));
    }

    private void deliverFailure(final Callback2 callback, final RequestError error) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (!callback.isCanceled()) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * The callback's declared response type (TypedContentCallback's class or the type argument
     * its class fixes); the request's own response class where that is more specific.
     */
    private static Class<? extends ResponseContent> responseClassOf(RequestContent request, Callback2 callback) {
        Class<? extends ResponseContent> declared = ResponseContent.class;
        if (callback instanceof TypedContentCallback && ((TypedContentCallback) callback).getContentClass() != null) {
            declared = ((TypedContentCallback<?>) callback).getContentClass();
        } else if (callback != null) {
            for (Class<?> type = callback.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                Type generic = type.getGenericSuperclass();
                if (generic instanceof ParameterizedType) {
                    Type argument = ((ParameterizedType) generic).getActualTypeArguments()[0];
                    if (argument instanceof Class && ResponseContent.class.isAssignableFrom((Class<?>) argument)) {
                        declared = ((Class<?>) argument).asSubclass(ResponseContent.class);
                        break;
                    }
                }
            }
        }
        Class<? extends ResponseContent> own = request == null ? ResponseContent.class : request.getResponseClass();
        return declared.isAssignableFrom(own) ? own : declared;
    }

    private static void complete(Callback2 callback, ResponseContent content) {
        for (Class<?> type = callback.getClass(); type != null; type = type.getSuperclass()) {
            if (!Modifier.isPublic(type.getModifiers())) {
                continue;
            }
            try {
                Method method = type.getMethod("onCompleted", Object.class);
                method.invoke(callback, content);
                return;
            } catch (NoSuchMethodException e) {
                return;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }
        }
    }

    private static int keyOf(Object caller) {
        String name = caller == null ? null : caller.getClass().getCanonicalName();
        return TextUtils.isEmpty(name) ? BaseCallback.DEFAULT_KEY : name.hashCode();
    }

    private static void cancel(int key) {
        List<PendingCall> canceled = new ArrayList<>();
        synchronized (pendingCalls) {
            for (PendingCall pending : pendingCalls) {
                if (pending.callback != null && pending.callback.key() == key) {
                    canceled.add(pending);
                }
            }
            pendingCalls.removeAll(canceled);
        }
        for (PendingCall pending : canceled) {
            pending.callback.cancel();
            pending.call.cancel();
        }
    }

    private static class PendingCall {
        final Call call;
        final Callback2 callback;

        PendingCall(Call call, Callback2 callback) {
            this.call = call;
            this.callback = callback;
        }
    }

    /**
     * Builds the manager from the server settings the user saved. Stored cookies are dropped when
     * the server differs from the one used before.
     */
    public static class NetworkClientBuilder {
        private final Context context;
        private String serverAddress;
        private String serverPort;
        private boolean https;
        private String sessionId;

        public NetworkClientBuilder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public NetworkClientBuilder setServerAddress(String serverAddress) {
            this.serverAddress = serverAddress;
            return this;
        }

        public NetworkClientBuilder setServerPort(String serverPort) {
            this.serverPort = serverPort;
            return this;
        }

        public NetworkClientBuilder setHttps(boolean https) {
            this.https = https;
            return this;
        }

        public NetworkClientBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public NetworkManager build() {
            String host = serverAddress == null ? "" : serverAddress.trim();
            int scheme = host.indexOf("://");
            if (scheme >= 0) {
                host = host.substring(scheme + 3);
            }
            while (host.endsWith("/")) {
                host = host.substring(0, host.length() - 1);
            }
            String port = TextUtils.isEmpty(serverPort) ? (https ? "443" : "80") : serverPort.trim();
            String url = (https ? "https" : "http") + "://" + host + ":" + port;

            PersistentCookieJar cookieJar = new PersistentCookieJar(context);
            SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            if (!url.equals(preferences.getString(KEY_SERVER_URL, url))) {
                cookieJar.clear();
            }
            preferences.edit().putString(KEY_SERVER_URL, url).apply();

            HttpUrl httpUrl = HttpUrl.parse(url);
            if (!TextUtils.isEmpty(sessionId) && httpUrl != null && cookieJar.loadForRequest(httpUrl).isEmpty()) {
                cookieJar.saveFromResponse(httpUrl, Collections.singletonList(
                        new Cookie.Builder().name(SESSION_COOKIE).value(sessionId).hostOnlyDomain(httpUrl.host()).path("/").build()));
            }

            OkHttpClient client = new OkHttpClient.Builder()
                    .cookieJar(cookieJar)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            instance = new NetworkManager(url, client);
            return instance;
        }
    }
}
