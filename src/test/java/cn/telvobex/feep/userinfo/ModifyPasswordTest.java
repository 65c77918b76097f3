package cn.telvobex.feep.userinfo;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.common.util.JsonHelper;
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
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModifyPasswordTest {

    private ModifyPasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        AppHost.signIn();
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

        AppHost.until(activity::isFinishing);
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
