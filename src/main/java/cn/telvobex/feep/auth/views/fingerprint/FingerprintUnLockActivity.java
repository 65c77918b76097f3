package cn.telvobex.feep.auth.views.fingerprint;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.fingerprint.FingerprintAuth;
import cn.telvobex.feep.fingerprint.callback.AuthCallback;
import cn.telvobex.feep.protocol.ActivityStackManager;

import com.renvetia.parksonline.R;

/**
 * 指纹解锁：离开超过30秒后回到应用时显示，指纹验证通过才关闭。
 */
public class FingerprintUnLockActivity extends BaseActivity implements AuthCallback {

    private FingerprintAuth fingerprintAuth;
    private TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint_login);
        fingerprintAuth = new FingerprintAuth(this, this);
    }

    @Override
    public void bindView() {
        messageText = (TextView) findViewById(R.id.tvFingerprintMessage);
        findViewById(R.id.tvOtherLogin).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fingerprintAuth.startListening();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fingerprintAuth.stopListening();
    }

    @Override
    public void onError(int errorCode, String errorString) {
        messageText.setText(errorString);
    }

    @Override
    public void onHelp(int helpCode, String helpString) {
        messageText.setText(helpString);
    }

    @Override
    public void onSucceeded() {
        ActivityStackManager.lastPauseTime = System.currentTimeMillis();
        CoreConfig.getListProvider().finishWithResult(1);
        finish();
    }

    @Override
    public void onFailed() {
        messageText.setText(R.string.fingerprint_not_match);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
