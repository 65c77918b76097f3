package cn.renvetia.base;

import android.os.Looper;

import cn.telvobex.android.protocol.entity.LoginRequest;
import cn.telvobex.android.protocol.entity.LoginResponse;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.protocol.SessionProvider;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.TypedContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;

import com.renvetia.parksonline.standin.server.StandInServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stand-in server on loopback (default or given data file), the network layer
 * pointed at it and a session of the data file's user admin.
 */
public final class ParkServer {

    private ParkServer() {
    }

    public static StandInServer startAndLogin() throws IOException {
        return startAndLogin(null);
    }

    public static StandInServer startAndLogin(String dataFile) throws IOException {
        CoreConfig.setContext(RuntimeEnvironment.getApplication());
        CoreConfig.setSessionProvider(new SessionProvider());
        StandInServer server = StandInServer.start(0, dataFile);
        new NetworkManager.NetworkClientBuilder(RuntimeEnvironment.getApplication())
                .setServerAddress(server.getHost())
                .setServerPort(String.valueOf(server.getPort()))
                .setHttps(false)
                .build();
        LoginRequest request = new LoginRequest();
        request.setUserName("admin");
        request.setPassword("admin123");
        final AtomicBoolean done = new AtomicBoolean();
        NetworkManager.getInstance().request(request, new TypedContentCallback<LoginResponse>(LoginResponse.class) {
            @Override
            public void onCompleted(ResponseContent response) {
                done.set(true);
            }
        });
        idleUntil(done::get);
        return server;
    }

    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
