package cn.telvobex.feep.core.network;

import android.app.Application;

import cn.renvetia.model.protocol.business.EnterpriseProMainPageRequest;
import cn.renvetia.model.protocol.business.EnterpriseProMainPageResponse;
import cn.telvobex.android.protocol.entity.LoginRequest;
import cn.telvobex.android.protocol.entity.LoginResponse;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkManagerTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, null);
        NetworkManager.setSessionListener(null); // an earlier test's application left its own
        connect(String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() {
        AppHost.stopServer();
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
}
