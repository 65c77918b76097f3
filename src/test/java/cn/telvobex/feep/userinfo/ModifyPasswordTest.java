package cn.telvobex.feep.userinfo;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.android.protocol.entity.LoginRequest;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.userinfo.modle.UserInfoDetailItem;
import cn.telvobex.feep.userinfo.views.ModifyPasswordActivity;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModifyPasswordTest {

    private ModifyPasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        CoreConfig.setContext(RuntimeEnvironment.getApplication());
        StandInServer server = StandInServer.start(0, null);
        new NetworkManager.NetworkClientBuilder(RuntimeEnvironment.getApplication())
                .setServerAddress(server.getHost()).setServerPort(String.valueOf(server.getPort())).setHttps(false).build();
        LoginRequest login = new LoginRequest();
        login.setUserName("admin");
        login.setPassword("admin123");
        AtomicBoolean logged = new AtomicBoolean();
        NetworkManager.getInstance().request(login, new ContentCallback<ResponseContent>() {
            @Override
            public void onCompleted(ResponseContent content) {
                logged.set(true);
            }
        });
        for (int i = 0; i < 300 && !logged.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        UserInfoDetailItem item = new UserInfoDetailItem();
        item.itemType = 702;
        item.title = "登录密码";
        item.content = "admin123";
        Intent intent = new Intent().putExtra("USER_BEAN", JsonHelper.getInstance().toJson(item));
        activity = Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void matchingPasswordsAreSentAndTheScreenCloses() throws Exception {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.password_layout).getVisibility());
        submit("admin123", "newpass1", "newpass1");

        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongOldPasswordShowsTheErrorAndSendsNothing() {
        submit("guess", "newpass1", "newpass1");

        TextView error = (TextView) activity.findViewById(R.id.two_modify_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.password_used_error), error.getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void mismatchedConfirmationIsRejected() {
        submit("admin123", "newpass1", "newpass2");

        TextView error = (TextView) activity.findViewById(R.id.two_modify_error);
        assertEquals(activity.getString(R.string.modify_confirm_error), error.getText().toString());
        assertFalse(activity.isFinishing());
    }

    private void submit(String old, String fresh, String confirm) {
        ((EditText) activity.findViewById(R.id.content)).setText(old);
        ((EditText) activity.findViewById(R.id.modify_et)).setText(fresh);
        ((EditText) activity.findViewById(R.id.two_modify_et)).setText(confirm);
        activity.findViewById(R.id.submit).performClick();
    }
}
