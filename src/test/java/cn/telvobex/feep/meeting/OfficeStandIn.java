package cn.telvobex.feep.meeting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.telvobex.android.protocol.entity.LoginRequest;
import cn.telvobex.android.protocol.entity.LoginResponse;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.services.UserSession;

import com.renvetia.parksonline.standin.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the server stand-in with the default data file, the network layer pointed at it
 * and signed in as admin, the user id in CoreConfig.
 */
public final class OfficeStandIn {

    private OfficeStandIn() {
    }

    public static void start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        CoreConfig.setContext(app);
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

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen the given one started last, as the system would. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    public static void settle() {
        for (int i = 0; i < 10; i++) {
            step();
        }
    }

    public static void until(BooleanSupplier condition) {
        for (int t = 0; t < 300 && !condition.getAsBoolean(); t++) {
            step();
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
