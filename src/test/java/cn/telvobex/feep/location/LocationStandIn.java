package cn.telvobex.feep.location;

import android.app.Application;
import android.os.Looper;

import cn.telvobex.android.protocol.entity.LoginRequest;
import cn.telvobex.android.protocol.entity.LoginResponse;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.services.UserSession;
import cn.telvobex.feep.protocol.SessionProvider;

import com.renvetia.parksonline.standin.server.StandInServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the server stand-in with its default data, the network layer pointed at it and
 * signed in as admin (u001), the session in CoreConfig.
 */
public final class LocationStandIn {

    private LocationStandIn() {
    }

    public static void start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        CoreConfig.setContext(app);
        CoreConfig.setSessionProvider(new SessionProvider());
        StandInServer server = StandInServer.start(0, null);
        new NetworkManager.NetworkClientBuilder(app).setServerAddress(server.getHost())
                .setServerPort(String.valueOf(server.getPort())).setHttps(false).build();
        LoginRequest login = new LoginRequest();
        login.setUserName("admin");
        login.setPassword("admin123");
        AtomicReference<LoginResponse> answer = new AtomicReference<>();
        NetworkManager.getInstance().request(login, new ContentCallback<LoginResponse>() {
            @Override
            public void onCompleted(LoginResponse content) {
                answer.set(content);
            }
        });
        until(() -> answer.get() != null);
        assertEquals("0", answer.get().getErrorCode());
        String userId = answer.get().getResult().getUserID();
        CoreConfig.setDeviceHandler((UserSession) Proxy.newProxyInstance(UserSession.class.getClassLoader(),
                new Class<?>[]{UserSession.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getUserId")) return userId;
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                }));
    }

    public static void stop() {
        StandInServer.stop();
    }

    public static void until(BooleanSupplier condition) {
        for (int t = 0; t < 300 && !condition.getAsBoolean(); t++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
