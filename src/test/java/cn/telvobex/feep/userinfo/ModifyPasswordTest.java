package cn.telvobex.feep.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.FEMainActivity;
import cn.telvobex.feep.auth.views.LoginActivity;
import cn.telvobex.feep.auth.views.NetIPSettingActivity;
import cn.telvobex.feep.more.SettingActivity;
import cn.telvobex.feep.userinfo.views.ModifyPasswordActivity;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ModifyPasswordTest {

    private final AppHost host = new AppHost();
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        host.launch();
        server = StandInServer.start(0, null);
        host.setServer(server);
    }

    @After
    public void tearDown() {
        host.stopServices();
        AppHost.stopServer();
    }

    @Test
    public void withoutRememberThePasswordSignedInWithIsChangedAndTheNextLoginNeedsTheNewOne() {
        ModifyPasswordActivity activity = openFromMine();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.password_layout).getVisibility());
        submit(activity, "admin123", "newpass1", "newpass1");
        host.await(FEMainActivity.class, 10000);
        assertEquals(activity.getString(R.string.modify_info_success), AppHost.lastMessage());

        LoginActivity login = logout();
        assertEquals("", ((EditText) login.findViewById(R.id.etPassword)).getText().toString());
        host.login("admin", "admin123");
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals("用户名或密码错误", AppHost.lastMessage());
        host.login("admin", "newpass1");
        host.await(FEMainActivity.class, 10000);
    }

    @Test
    public void withRememberTheLoginScreenOffersTheNewPassword() {
        host.top().findViewById(R.id.btnSetting).performClick();
        NetIPSettingActivity settings = host.await(NetIPSettingActivity.class, 5000);
        settings.findViewById(R.id.chkRemember).performClick();
        host.settle(1000);
        settings.findViewById(R.id.btnIPSubmit).performClick();
        host.await(LoginActivity.class, 5000);
        submit(openFromMine(), "admin123", "newpass1", "newpass1");
        host.await(FEMainActivity.class, 10000);

        assertEquals("newpass1", ((EditText) logout().findViewById(R.id.etPassword)).getText().toString());
    }

    @Test
    public void wrongOldPasswordShowsTheErrorAndSendsNothing() {
        ModifyPasswordActivity activity = openFromMine();
        submit(activity, "guess", "newpass1", "newpass1");

        TextView error = (TextView) activity.findViewById(R.id.two_modify_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.password_used_error), error.getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aChangeTheServerRefusesShowsTheServersMessage() throws IOException {
        ModifyPasswordActivity activity = openFromMine();
        String session = post("LoginRequest", "{\"userName\":\"admin\",\"password\":\"admin123\"}", null);
        post("ModifyPasswordRequest", "{\"oldPassword\":\"admin123\",\"newPassword\":\"elsewhere1\"}", session);

        submit(activity, "admin123", "newpass1", "newpass1");
        host.settle(2000);
        assertEquals("原密码错误", AppHost.lastMessage());
    }

    @Test
    public void mismatchedConfirmationIsRejected() {
        ModifyPasswordActivity activity = openFromMine();
        submit(activity, "admin123", "newpass1", "newpass2");

        TextView error = (TextView) activity.findViewById(R.id.two_modify_error);
        assertEquals(activity.getString(R.string.modify_confirm_error), error.getText().toString());
        assertFalse(activity.isFinishing());
    }

    /** Logs in on the login screen and opens Mine → change password. */
    private ModifyPasswordActivity openFromMine() {
        host.login("admin", "admin123");
        FEMainActivity main = host.await(FEMainActivity.class, 10000);
        AppHost.tab(main, R.string.personal_title).performClick();
        host.step();
        main.findViewById(R.id.mine_modify_password).performClick();
        return host.await(ModifyPasswordActivity.class, 5000);
    }

    /** Mine → settings → log out, back to the login screen. */
    private LoginActivity logout() {
        host.top().findViewById(R.id.mine_settings).performClick();
        host.await(SettingActivity.class, 5000).findViewById(R.id.btnLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        return host.await(LoginActivity.class, 10000);
    }

    /** A request from another device of the same user; answers its session cookie. */
    private String post(String namespace, String body, String session) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + server.getHost() + ":" + server.getPort()
                + "/servlet/mobile/" + namespace).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (session != null) {
            connection.setRequestProperty("Cookie", session);
        }
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
        String cookie = connection.getHeaderField("Set-Cookie");
        connection.getInputStream().close();
        return cookie == null ? null : cookie.split(";")[0];
    }

    private void submit(ModifyPasswordActivity activity, String old, String fresh, String confirm) {
        ((EditText) activity.findViewById(R.id.content)).setText(old);
        ((EditText) activity.findViewById(R.id.modify_et)).setText(fresh);
        ((EditText) activity.findViewById(R.id.two_modify_et)).setText(confirm);
        activity.findViewById(R.id.submit).performClick();
    }
}
