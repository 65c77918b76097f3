package cn.renvetia.function.watchdog.utils;

import android.app.Application;

import cn.renvetia.model.entity.watchdog.WatchDogUserVO;
import cn.telvobex.feep.core.common.util.JsonHelper;

import com.renvetia.parksonline.standin.door.DoorServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WatchDogHttpClientTest {

    private DoorServer server;
    private WatchDogHttpClient client;

    @Before
    public void setUp() throws Exception {
        server = DoorServer.start(0, null);
        System.setProperty(WatchDogHttpClient.SERVER_PROPERTY, server.baseUrl());
        client = new WatchDogHttpClient(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        System.clearProperty(WatchDogHttpClient.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void loginThenDeviceListGivesOneBeanPerReader() throws Exception {
        CompletableFuture<ArrayList<DeviceBean>> devices = new CompletableFuture<>();
        client.Login(JsonHelper.getInstance().toJson(new WatchDogUserVO("13800000000", "YOUR_PASSWORD")),
                new WatchDogHttpClient.LoginCallback() {
                    @Override
                    public void onLoginSuccess(String clientId) {
                        client.getDevList(clientId, devices::complete);
                    }

                    @Override
                    public void onLoginFailed(String msg) {
                        devices.completeExceptionally(new AssertionError(msg));
                    }
                });

        ArrayList<DeviceBean> list = devices.get(10, TimeUnit.SECONDS);
        assertEquals(3, list.size());
        assertEquals("0159391885", list.get(0).getReaderSn());
        assertEquals("DF:21:09:80:20:8D", list.get(0).getReaderMac());
        assertEquals("园区A座大门", list.get(1).getShowName());
        assertEquals("地下停车场门", list.get(2).getShowName());
    }

    @Test
    public void wrongPasswordReportsLoginFailure() throws Exception {
        CompletableFuture<String> failure = new CompletableFuture<>();
        client.Login(JsonHelper.getInstance().toJson(new WatchDogUserVO("13800000000", "wrong")),
                new WatchDogHttpClient.LoginCallback() {
                    @Override
                    public void onLoginSuccess(String clientId) {
                        failure.complete("logged in");
                    }

                    @Override
                    public void onLoginFailed(String msg) {
                        failure.complete(msg);
                    }
                });

        assertEquals("用户名或密码不正确。", failure.get(10, TimeUnit.SECONDS));
    }
}
