package cn.renvetia.function.business;

import android.os.Looper;

import cn.telvobex.android.protocol.entity.LoginRequest;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;

import com.renvetia.parksonline.standin.server.StandInServer;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in, points the network layer at it and logs in as the admin user.
 */
final class StandIn {

    private StandIn() {
    }

    static StandInServer start() throws Exception {
        StandInServer server = StandInServer.start(0, null);
        CoreConfig.setContext(RuntimeEnvironment.getApplication());
        new NetworkManager.NetworkClientBuilder(RuntimeEnvironment.getApplication())
                .setServerAddress(server.getHost())
                .setServerPort(String.valueOf(server.getPort()))
                .setHttps(false)
                .build();
        LoginRequest login = new LoginRequest();
        login.setUserName("admin");
        login.setPassword("admin123");
        final AtomicReference<ResponseContent> answer = new AtomicReference<>();
        NetworkManager.getInstance().request(login, new ContentCallback<ResponseContent>() {
            @Override
            public void onCompleted(ResponseContent content) {
                answer.set(content);
            }
        });
        until(() -> answer.get() != null);
        return server;
    }

    static void stop() {
        StandInServer.stop();
    }

    /**
     * Runs the main looper until the condition holds (the stand-in answers on its own threads).
     */
    static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
