package cn.telvobex.feep.fingerprint;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.telvobex.feep.auth.views.LoginActivity;
import cn.telvobex.feep.auth.views.ReLoginActivity;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.fingerprint.callback.AuthCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FingerprintAuthTest {

    @Test
    public void aDeviceWithoutSensorNeverStartsListening() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        FingerprintAuth auth = new FingerprintAuth(activity, new AuthCallback() {
            public void onError(int errorCode, String errorString) { results.add("error " + errorCode); }
            public void onHelp(int helpCode, String helpString) { results.add("help"); }
            public void onSucceeded() { results.add("ok"); }
            public void onFailed() { results.add("failed"); }
        });

        assertFalse(auth.isHardwareAvailable());
        assertFalse(auth.canAuthenticate());
        auth.startListening();
        auth.stopListening();
        assertTrue(results.isEmpty());
    }

    @Test
    public void reLoginWithFingerprintChosenButNoSensorAsksForThePassword() {
        CoreConfig.setContext(RuntimeEnvironment.getApplication());
        PreferenceHelper.put("login_gestrue_password", false);
        PreferenceHelper.put("fingerprint_identifier", true);
        ReLoginActivity relogin = Robolectric.buildActivity(ReLoginActivity.class).setup().get();

        Intent next = shadowOf(relogin).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(relogin.isFinishing());
    }
}
