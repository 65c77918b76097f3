package cn.telvobex.feep.collaboration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import cn.telvobex.android.protocol.entity.LoginRequest;
import cn.telvobex.android.protocol.entity.LoginResponse;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.services.ServerProfileRepository;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.services.model.ServerAddress;
import cn.telvobex.feep.protocol.UserSessionStore;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signed-in office session against the server stand-in, as the login screen leaves it: the
 * network manager pointed at the stand-in with the session cookie, the user in CoreConfig.
 */
public class StandInOffice {

    public final StandInServer server;

    public StandInOffice() throws IOException {
        this(null);
    }

    /** With the given data file instead of the stand-in's own. */
    public StandInOffice(String dataFile) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        server = StandInServer.start(0, dataFile);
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

        CoreConfig.setContext(app);
        UserSessionStore session = new UserSessionStore();
        session.setUserId(answer.get().getResult().getUserID());
        ServerAddress address = new ServerAddress();
        address.host = server.getHost();
        address.port = String.valueOf(server.getPort());
        session.setServiceInfo(address);
        CoreConfig.setDeviceHandler(session);
        CoreConfig.setAccountProvider(new ServerProfileRepository() {
            @Override
            public String resolveAddress(String relative) {
                return address.getUrl() + relative;
            }

            @Override
            public ContactInfo2 getProfile(String userId) {
                return null;
            }

            @Override
            public List<ContactInfo2> getProfiles(List<String> ids) {
                return Collections.emptyList();
            }
        });
    }

    public void stop() {
        StandInServer.stop();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen the given one started last, as the system would. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return open(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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

    public static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Text of the latest toast, also when it is ToastUtil's own view. */
    public static String lastMessage() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView hint = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.toast_hint);
        return hint != null ? hint.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
