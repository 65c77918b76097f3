package cn.telvobex.feep.fingerprint;

import android.app.Activity;
import android.app.Application;

import cn.telvobex.feep.fingerprint.callback.AuthCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
}
