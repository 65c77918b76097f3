package cn.telvobex.feep.auth;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.widget.EditText;

import cn.renvetia.function.app.module.AppModuleFactory;
import cn.telvobex.android.protocol.model.Module;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.FEMainActivity;
import cn.telvobex.feep.addressbook.repository.AddressBookManager;
import cn.telvobex.feep.auth.views.CaptureActivity;
import cn.telvobex.feep.auth.views.LoginActivity;
import cn.telvobex.feep.auth.views.NetIPSettingActivity;
import cn.telvobex.feep.auth.views.gesture.GestureUnLockActivity;
import cn.telvobex.feep.commonality.support.FunctionModuleLoader;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.data.model.CoreItem;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.cordova.view.KnowledgeActivity;
import cn.telvobex.feep.protocol.ActivityStackManager;
import cn.telvobex.feep.utils.ModuleRegister;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.standin.server.StandInServer;
import com.zxing.camera.CameraManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginTest {

    private final AppHost host = new AppHost();
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandInServer.start(0, null);
        host.launch();
        host.setServer(server);
    }

    @After
    public void tearDown() {
        host.stopServices();
        AppHost.stopServer();
    }

    @Test
    public void userOfServerData_logsInToMainScreen() {
        host.login("admin", "admin123");
        host.await(FEMainActivity.class, 10000);
        FEApplication app = (FEApplication) RuntimeEnvironment.getApplication();
        assertEquals("u001", app.getCurrentUser().getUserID());
        host.settle(2000);
        assertTrue(AddressBookManager.getInstance().hasAddressBook());
    }

    @Test
    public void loggedInSession_loadsModulePageFromTheServer() {
        host.login("admin", "admin123");
        FEMainActivity main = host.await(FEMainActivity.class, 10000);
        host.settle(2000);
        Module knowledge = JsonHelper.getInstance().fromJson("{\"id\":\"35\",\"name\":\"知识管理\",\"url\":\"/zhyq/mobile/knowledge.jsp\"}", Module.class);
        ModuleRegister.getInstance().updateModules(Collections.singletonList(knowledge), null);
        CoreItem item = new CoreItem();
        item.menuId = 35;
        host.open(AppModuleFactory.createRegisteredIntent(main, 35).putExtra("cordova_show_info", JsonHelper.getInstance().toJson(item)));
        KnowledgeActivity page = host.await(KnowledgeActivity.class, 5000);
        assertEquals("http://" + server.getHost() + ":" + server.getPort() + "/zhyq/mobile/knowledge.jsp", shadowOf(page.<WebView>findViewById(R.id.cordovaView)).getLastLoadedUrl());
    }

    @Test
    public void loggedInSession_asksGestureAfterLongAbsenceOnly() {
        host.login("admin", "admin123");
        FEMainActivity main = host.await(FEMainActivity.class, 10000);
        PreferenceHelper.put("login_gestrue_password", true);
        ActivityStackManager stack = (ActivityStackManager) CoreConfig.getActivityStack();
        stack.onActivityPaused(main);
        stack.onActivityResumed(main);
        host.step();
        assertTrue(host.top() instanceof FEMainActivity);
        stack.onActivityPaused(main);
        ActivityStackManager.lastPauseTime -= 31000;
        stack.onActivityResumed(main);
        try {
            host.await(GestureUnLockActivity.class, 5000);
        } finally {
            PreferenceHelper.put("login_gestrue_password", false);
        }
    }

    @Test
    public void wrongPassword_showsServerMessage() {
        host.login("admin", "wrong");
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals("用户名或密码错误", AppHost.lastMessage());
    }

    @Test
    public void emptyNameOrPassword_isRefused() {
        host.login("", "admin123");
        assertEquals(host.top().getString(R.string.login_username_empty), AppHost.lastMessage());
        host.login("admin", "");
        assertEquals(host.top().getString(R.string.login_password_empty), AppHost.lastMessage());
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void savedServerSettings_areShownAgainAndUsedByNetwork() {
        assertEquals("http://" + server.getHost() + ":" + server.getPort(), NetworkManager.getInstance().getServerAddress());
        host.top().findViewById(R.id.btnSetting).performClick();
        NetIPSettingActivity settings = host.await(NetIPSettingActivity.class, 5000);
        assertEquals(server.getHost(), ((EditText) settings.findViewById(R.id.etServerAddress)).getText().toString());
        assertEquals(String.valueOf(server.getPort()), ((EditText) settings.findViewById(R.id.etServerPort)).getText().toString());
    }

    @Test
    public void serverQrCode_isScannedIntoTheSettingsAfterEmptyFrames() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        host.top().findViewById(R.id.btnSetting).performClick();
        NetIPSettingActivity settings = host.await(NetIPSettingActivity.class, 5000);
        settings.findViewById(R.id.tvQCodeScan).performClick();
        CaptureActivity capture = host.await(CaptureActivity.class, 5000);
        capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.preview_view)).getHolder());
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");

        Point size = CameraManager.get().getCameraResolution();
        shadowOf(camera).invokePreviewCallback(new byte[size.x * size.y]);
        host.settle(1000);
        assertTrue(host.top() instanceof CaptureActivity);

        Rect box = CameraManager.get().getFramingRectInPreview();
        BitMatrix code = new QRCodeWriter().encode("{\"ip\":\"park.example.com\",\"port\":\"8443\",\"https\":true}",
                BarcodeFormat.QR_CODE, box.width(), box.height());
        byte[] frame = new byte[size.x * size.y];
        for (int y = 0; y < size.y; y++) {
            for (int x = 0; x < size.x; x++) {
                int px = size.y - 1 - y - box.left;
                int py = x - box.top;
                boolean dark = px >= 0 && px < box.width() && py >= 0 && py < box.height() && code.get(px, py);
                frame[x + y * size.x] = (byte) (dark ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        host.await(NetIPSettingActivity.class, 5000);
        assertEquals("park.example.com", ((EditText) settings.findViewById(R.id.etServerAddress)).getText().toString());
        assertEquals("8443", ((EditText) settings.findViewById(R.id.etServerPort)).getText().toString());
    }

    @Test
    public void sessionEndedByServer_leadsToLoginAgain() throws IOException {
        host.login("admin", "admin123");
        FEMainActivity main = host.await(FEMainActivity.class, 10000);
        int port = server.getPort();
        AppHost.stopServer();
        server = StandInServer.start(port, null);

        new FunctionModuleLoader(main, new Handler()).loadModules();
        host.await(LoginActivity.class, 10000);
        host.login("admin", "admin123");
        host.await(FEMainActivity.class, 10000);
    }
}
