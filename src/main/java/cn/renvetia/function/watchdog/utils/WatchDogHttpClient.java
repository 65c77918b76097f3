/*
 * Talks to the door server over HTTP with OkHttp. Login posts a JSON body and hands back a client
 * id, and getDevList uses that id to fetch the user's devices and flatten them into DeviceBean
 * objects. Both calls are asynchronous, and results reach the caller only through LoginCallback or
 * DevListCallback, invoked on OkHttp's background thread. One shared instance is built from the
 * application context, with 10-second connect, read and write timeouts. The expected order is
 * Login first, then getDevList with the id it returned.
 */
package cn.renvetia.function.watchdog.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.renvetia.model.entity.watchdog.DevResponse;
import cn.renvetia.model.entity.watchdog.DevVO;
import cn.renvetia.model.entity.watchdog.LoginResponse;
import cn.renvetia.model.entity.watchdog.ReaderVO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WatchDogHttpClient {

    /**
     * Shared by both requests, so all calls from one instance use the same connection pool and
     * timeouts.
     */
    private OkHttpClient mOkHttpClient;
    private Handler okHttpHandler;
    // Door server base URL: the "watchdog.server" system property, read at each call, else the vendor host.
    public static final String SERVER_PROPERTY = "watchdog.server";
    private static final String DEFAULT_SERVER = "https://www.doormaster.me:9099";
    private static final String SERVER_URL = "/doormaster/connection";
    private static final String REQ_DEV_URL = "/doormaster/users/userinfo/rid";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile WatchDogHttpClient mInstance = null;


    /**
     * 单一实例
     */
    public static WatchDogHttpClient getInstance(Context context) {
        if (mInstance == null) {
            synchronized (WatchDogHttpClient.class) {
                if (mInstance == null) {
                    // The application context is used so that the singleton holds no Activity.
                    mInstance = new WatchDogHttpClient(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    /**
     * The constructor is public, so separate clients can still be built alongside the shared
     * instance.
     */
    public WatchDogHttpClient(Context context) {
        okHttpHandler = new Handler(context.getMainLooper());

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);
        mOkHttpClient = builder.build();
    }

    /**
     * Posts the JSON string unchanged. A network error is reported through onLoginFailed.
     */
    public void Login(String json, final LoginCallback callback) throws IOException {

        RequestBody ro = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        Request request = new Request.Builder()
                .url(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER) + SERVER_URL)
                .post(ro)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onLoginFailed(e.toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {

                    // A non-2xx reply is reported through onLoginFailed before it throws inside
                    // the OkHttp callback.
                    if (callback != null) {
                        callback.onLoginFailed("Unexpected code " + response);
                    }
                    throw new IOException("Unexpected code " + response);
                }

                // With no callback, the response body is never read.
                if (callback == null) {
                    return;
                }

                String resp = response.body().string();
                Log.d("dd", resp.length() + "========");
                LoginResponse loginResponse = JsonHelper.getInstance().fromJson(resp, LoginResponse.class);
                int ret = loginResponse.getRet();
                // A ret of 0 means success. Any other value is reported with one fixed
                // wrong-credentials message, whatever the server's reason.
                if (ret == 0) {

                    callback.onLoginSuccess(loginResponse.getData().getClient_id());
                } else {

                    callback.onLoginFailed("用户名或密码不正确。");
                }
            }
        });
    }

    public void getDevList(final String clientId, final DevListCallback callback) {
        // clientId is appended exactly as given, without URL encoding.
        String url = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER) + REQ_DEV_URL + "?client_id=" + clientId;
        Request request = new Request.Builder()
                .url(url)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onDevicesFailed(e.toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply is reported as a failure, and its body is not parsed.
                if (!response.isSuccessful()) {
                    if (callback != null) {
                        callback.onDevicesFailed("Unexpected code " + response);
                    }
                    return;
                }
                String result = response.body().string();
                Log.d("dd", result.length() + "========");
                DevResponse devResponse = JsonHelper.getInstance().fromJson(result, DevResponse.class);
                List<DevVO> data = devResponse.getData();
                // An empty or missing device list returns without calling either callback, so the
                // caller gets no result at all.
                if (data == null || data.size() == 0) {

                    return;
                }

                ArrayList<DeviceBean> devices = new ArrayList<>();
                // Each DevVO may hold several readers. Each reader becomes one DeviceBean, and all
                // beans from one DevVO share its show name.
                for (DevVO dev : data) {

                    List<ReaderVO> reader = dev.getReader();
                    for (ReaderVO devItem : reader) {

                        DeviceBean deviceBean = new DeviceBean();
                        deviceBean.setReaderSn(devItem.getReader_sn());
                        // The MAC is stored upper-cased, whatever case the server sends.
                        deviceBean.setReaderMac(devItem.getReader_mac().toUpperCase());
                        deviceBean.setDevType(devItem.getDev_type());
                        deviceBean.setEkey(devItem.getEkey());
                        deviceBean.setPrivilege(devItem.getPrivilege());
                        deviceBean.setOpenType(devItem.getOpen_type());
                        deviceBean.setVerified(devItem.getVerified());
                        deviceBean.setStartDate(devItem.getStart_date());
                        deviceBean.setEndDate(devItem.getEnd_date());
                        deviceBean.setUseCount(devItem.getUse_count());
                        deviceBean.setShowName(dev.getShow_name());
                        devices.add(deviceBean);
                    }
                }

                if (callback != null) {
                    callback.onDevicesLoaded(devices);
                }
            }
        });


    }

    /**
     * onLoginSuccess receives the client_id that getDevList needs.
     */
    public interface LoginCallback {

        public void onLoginSuccess(String clientId);

        public void onLoginFailed(String resp);
    }

    /**
     * onDevicesLoaded receives one bean per reader, in the order the server listed them.
     */
    public interface DevListCallback {

        public void onDevicesLoaded(ArrayList<DeviceBean> devices);

        public void onDevicesFailed(String resp);
    }

}
