package cn.telvobex.feep.core.network;

import android.app.Application;

import cn.renvetia.model.entity.business.BusinessCompetitorVO;
import cn.renvetia.model.protocol.business.EnterpriseCompetitorListRequest;
import cn.renvetia.model.protocol.business.EnterpriseCompetitorListResponse;
import cn.renvetia.model.protocol.business.EnterpriseProMainPageRequest;
import cn.renvetia.model.protocol.business.EnterpriseProMainPageResponse;
import cn.telvobex.android.protocol.entity.LoginRequest;
import cn.telvobex.android.protocol.entity.LoginResponse;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.listener.HandlerTransferListener;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.core.network.upload.UploadTask;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkManagerTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, null);
        connect(String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void typedResponsesComeBackToTheCallback() {
        LoginResponse login = login("admin", "admin123");
        assertEquals("u001", login.getResult().getUserID());
        assertEquals("1005", login.getResult().getBottomMenu().get(4).id);

        EnterpriseProMainPageRequest request = new EnterpriseProMainPageRequest();
        request.setIntentionId("p2");
        request.setProjectType("1");
        EnterpriseProMainPageResponse response = send(request, new Holder<EnterpriseProMainPageResponse>() {
        });

        assertEquals("u002", response.getManagerId());
    }

    @Test
    public void wrongPasswordGetsTheServersMessage() {
        LoginResponse response = login("admin", "wrong");

        assertEquals("1", response.getErrorCode());
        assertEquals("用户名或密码错误", response.getErrorMessage());
    }

    @Test
    public void listRequestPagesAndFiltersTheDataFile() {
        login("admin", "admin123");
        EnterpriseCompetitorListRequest request = new EnterpriseCompetitorListRequest();
        request.setIntentionId("p1");
        request.setProjectType("1");
        request.setPerPageNums("2");

        request.setPage("1");
        List<String> first = keys(send(request, new Holder<EnterpriseCompetitorListResponse>() {
        }).getList());
        request.setPage("2");
        List<String> second = keys(send(request, new Holder<EnterpriseCompetitorListResponse>() {
        }).getList());

        assertEquals(Arrays.asList("c1", "c2"), first);
        assertEquals(Collections.singletonList("c3"), second);
    }

    @Test
    public void sessionListenerHearsWhenTheServerHasNoSession() {
        AtomicReference<Boolean> kicked = new AtomicReference<>();
        NetworkManager.setSessionListener((success, message) -> kicked.set(success));
        AtomicReference<RequestError> failure = new AtomicReference<>();

        NetworkManager.getInstance().request(new EnterpriseProMainPageRequest(), new ContentCallback<EnterpriseProMainPageResponse>() {
            @Override
            public void onCompleted(EnterpriseProMainPageResponse content) {
            }

            @Override
            public void onFailure(RequestError error) {
                failure.set(error);
            }
        });

        assertEquals(NetworkManager.SESSION_EXPIRED, await(failure).getErrorCode());
        assertEquals(Boolean.TRUE, await(kicked));
    }

    @Test
    public void sessionIsKeptForTheSameServerAndDroppedWhenTheSettingsChange() {
        login("admin", "admin123");
        connect(String.valueOf(server.getPort()));
        assertEquals("0", send(new EnterpriseProMainPageRequest(), new Holder<EnterpriseProMainPageResponse>() {
        }).getErrorCode());

        connect("1");
        connect(String.valueOf(server.getPort()));
        AtomicReference<RequestError> failure = new AtomicReference<>();
        NetworkManager.getInstance().request(new EnterpriseProMainPageRequest(), new ContentCallback<EnterpriseProMainPageResponse>() {
            @Override
            public void onCompleted(EnterpriseProMainPageResponse content) {
            }

            @Override
            public void onFailure(RequestError error) {
                failure.set(error);
            }
        });
        assertEquals(NetworkManager.SESSION_EXPIRED, await(failure).getErrorCode());
    }

    @Test
    public void uploadedFileIsServedAtItsAttachmentUrl() throws Exception {
        login("admin", "admin123");
        File file = File.createTempFile("sign", ".txt");
        Files.write(file.toPath(), "photo".getBytes(StandardCharsets.UTF_8));
        FileRequestContent fileContent = new FileRequestContent();
        fileContent.setAttachmentGUID("g-1");
        fileContent.setFiles(Collections.singletonList(file.getPath()));
        FileRequest fileRequest = new FileRequest();
        fileRequest.setRequestContent(new EnterpriseProMainPageRequest());
        fileRequest.setFileContent(fileContent);
        AtomicReference<String> answer = new AtomicReference<>();
        UploadTask task = new UploadTask.Builder().setHost(NetworkManager.getInstance().getHost()).setRequest(fileRequest)
                .setFiles(fileContent.getFiles()).setClient(NetworkManager.getInstance().getOkHttpClient())
                .setListener(new HandlerTransferListener() {
                    @Override
                    public void updateProgress(long currentSize, long totalSize, boolean done) {
                    }

                    @Override
                    public void onSucceeded(String responseMessage) {
                        answer.set(responseMessage);
                    }
                }).build();

        task.run();
        JsonObject stored = new JsonParser().parse(await(answer)).getAsJsonObject().getAsJsonArray("attachments").get(0).getAsJsonObject();
        Request download = new Request.Builder().url(NetworkManager.getInstance().getServerUrl() + stored.get("url").getAsString()).build();
        try (Response response = NetworkManager.getInstance().getOkHttpClient().newCall(download).execute()) {
            assertEquals("photo", response.body().string());
        }
        assertEquals("g-1", stored.get("attachmentGUID").getAsString());
    }

    private abstract static class Holder<T extends ResponseContent> extends ContentCallback<T> {
        final AtomicReference<T> result = new AtomicReference<>();

        @Override
        public void onCompleted(T content) {
            result.set(content);
        }
    }

    private void connect(String port) {
        new NetworkManager.NetworkClientBuilder(RuntimeEnvironment.getApplication())
                .setServerAddress(server.getHost())
                .setServerPort(port)
                .setHttps(false)
                .build();
    }

    private LoginResponse login(String name, String password) {
        LoginRequest request = new LoginRequest();
        request.setUserName(name);
        request.setPassword(password);
        return send(request, new Holder<LoginResponse>() {
        });
    }

    private static <T extends ResponseContent> T send(RequestContent request, Holder<T> callback) {
        NetworkManager.getInstance().request(request, callback);
        return await(callback.result);
    }

    private static <T> T await(AtomicReference<T> reference) {
        AppHost.until(() -> reference.get() != null);
        return reference.get();
    }

    private static List<String> keys(List<BusinessCompetitorVO> list) {
        List<String> keys = new ArrayList<>();
        for (BusinessCompetitorVO vo : list) {
            keys.add(vo.getMasterKey());
        }
        return keys;
    }
}
