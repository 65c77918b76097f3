/*
 * Chooses which login screen to open when the app needs the user to sign in again. Gesture login
 * comes first if its preference flag is set. Fingerprint login comes next if enabled and the
 * device can authenticate. The account login screen is the fallback. The choice is made once the
 * window is attached, and this activity then finishes, so only the chosen screen remains.
 */
package cn.telvobex.feep.auth.views;

import android.content.Intent;

import cn.telvobex.feep.auth.views.fingerprint.FingerprintLoginActivity;
import cn.telvobex.feep.auth.views.gesture.GestureLoginActivity;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.fingerprint.FingerprintAuth;

/**
 * 根据设置跳转到手势、指纹或账号登录界面。
 */
public class ReLoginActivity extends BaseActivity {

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Class<?> launchActivityClass = null;
        // LoginActivity.onResume sets this flag to false, so gesture login is chosen only if
        // something set it again afterwards.
        if (PreferenceHelper.get("login_gestrue_password", false)) {
            launchActivityClass = GestureLoginActivity.class;
        }
        if (launchActivityClass == null) {
            boolean useFingerprint = PreferenceHelper.get("fingerprint_identifier", false);
            FingerprintAuth fingerprintAuth = new FingerprintAuth(this);
            // Both the stored preference and the device's fingerprint capability must hold.
            if (useFingerprint && fingerprintAuth.canAuthenticate()) {
                launchActivityClass = FingerprintLoginActivity.class;
            }
        }
        if (launchActivityClass == null) {
            launchActivityClass = LoginActivity.class;
        }
        startActivity(new Intent(this, launchActivityClass));

        // Finishing right away keeps this routing activity out of the back stack.
        finish();
    }
}
