package cn.renvetia.function.watchdog;

import android.app.Application;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.renvetia.function.watchdog.utils.WatchDogHttpClient;
import cn.renvetia.support.util.ObjectStore;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.common.util.PreferenceHelper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.DogListRefreshBinding;
import com.renvetia.parksonline.standin.door.DoorServer;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WatchDogListActivityTest {

    private DoorServer doors;
    /** A door server that answers as a test says, where the stand-in answers only as a working one. */
    private HttpServer answering;

    @After
    public void tearDown() {
        System.clearProperty(WatchDogHttpClient.SERVER_PROPERTY);
        if (doors != null) {
            doors.stop();
        }
        if (answering != null) {
            answering.stop(0);
        }
        AppHost.stopServer();
    }

    @Test
    public void doorsOfTheServersAccountLoad_outOfRangeTapWarns() throws Exception {
        WatchDogListActivity activity = open(null);
        ListView list = binding(activity).doorList;
        AppHost.until(() -> list.getAdapter().getCount() == 3);

        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        row.getChildAt(2).performClick();
        assertEquals("该设备不在开门范围内", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountUnknownToTheDoorServer_showsTheError() throws Exception {
        Path none = Files.createTempFile("doors", ".json");
        Files.write(none, "{\"accounts\": []}".getBytes(StandardCharsets.UTF_8));
        showsTheError(open(none.toString()));
    }

    @Test
    public void pausedAndResumed_stillListensForTheShake() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        WatchDogListActivity activity = open(null);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        assertTrue(shadowOf(sensors).hasListener(activity));
    }

    @Test
    public void deviceListAnsweredWithAServerError_showsTheError() throws Exception {
        showsTheError(open(answer(200, "{\"ret\":0,\"data\":{\"client_id\":\"c1\"}}"), answer(500, "")));
    }

    @Test
    public void doorServerUnreachable_showsTheError() throws Exception {
        AppHost.signIn();
        int closed;
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        showsTheError(show("http://127.0.0.1:" + closed));
    }

    @Test
    public void loginAnsweredWithAServerError_showsTheError() throws Exception {
        showsTheError(open(answer(503, ""), answer(200, "{\"ret\":0,\"data\":[]}")));
    }

    @Test
    public void deviceListConnectionLost_showsTheError() throws Exception {
        showsTheError(open(answer(200, "{\"ret\":0,\"data\":{\"client_id\":\"c1\"}}"), exchange -> exchange.close()));
    }

    private WatchDogListActivity open(String doorData) throws Exception {
        AppHost.signIn();
        doors = DoorServer.start(0, doorData);
        return show(doors.baseUrl());
    }

    /** Opens the list against a door server that answers the login and the device list so. */
    private WatchDogListActivity open(HttpHandler login, HttpHandler devices) throws Exception {
        AppHost.signIn();
        answering = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        answering.createContext("/doormaster/connection", login);
        answering.createContext("/doormaster/users/userinfo/rid", devices);
        answering.start();
        return show("http://127.0.0.1:" + answering.getAddress().getPort());
    }

    private static HttpHandler answer(int status, String body) {
        return exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        };
    }

    private static void showsTheError(WatchDogListActivity activity) {
        View mask = binding(activity).loadingMaskView;
        AppHost.until(() -> "信息出错，请联系管理员".equals(((TextView) mask.findViewById(R.id.loading_tip)).getText().toString()));
        assertEquals(View.VISIBLE, mask.getVisibility());
    }

    private WatchDogListActivity show(String doorServer) {
        System.setProperty(WatchDogHttpClient.SERVER_PROPERTY, doorServer);
        PreferenceHelper.put("dev_user", "");
        ObjectStore.putObject("dev_list", null);
        return Robolectric.buildActivity(WatchDogListActivity.class,
                WatchDogListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static DogListRefreshBinding binding(WatchDogListActivity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }
}
