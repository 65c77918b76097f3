package cn.telvobex.feep.auth.views.fingerprint;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.telvobex.feep.FEMainActivity;
import cn.telvobex.feep.auth.LoginPresenter;
import cn.telvobex.feep.auth.views.BaseAuthActivity;
import cn.telvobex.feep.auth.views.LoginActivity;
import cn.telvobex.feep.fingerprint.FingerprintAuth;
import cn.telvobex.feep.fingerprint.callback.AuthCallback;

import com.renvetia.parksonline.R;

/**
 * 指纹登录：指纹验证通过后用保存的账号登录。
 */
public class FingerprintLoginActivity extends BaseAuthActivity implements AuthCallback {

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
    }

    @Override
    public void bindData() {
        mAuthPresenter = new LoginPresenter(this, true);
        mAuthPresenter.initUser(mUserBean);
    }

    @Override
    public void bindListener() {
        findViewById(R.id.tvOtherLogin).setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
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
        mAuthPresenter.login(mUserBean.getLoginName(), mUserBean.getPassword());
    }

    @Override
    public void onFailed() {
        messageText.setText(R.string.fingerprint_not_match);
    }

    @Override
    public void loginSuccess() {
        Intent intent = new Intent(this, FEMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
