package cn.telvobex.feep.auth.views.gesture;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feep.FEMainActivity;
import cn.telvobex.feep.auth.LoginPresenter;
import cn.telvobex.feep.auth.views.BaseAuthActivity;
import cn.telvobex.feep.auth.views.LoginActivity;
import cn.telvobex.feep.core.common.util.PreferenceHelper;

import com.renvetia.parksonline.R;

/**
 * 手势密码登录：与保存的手势密码一致时用保存的账号登录。
 */
public class GestureLoginActivity extends BaseAuthActivity {

    private EditText gestureEdit;
    private TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_login);
    }

    @Override
    public void bindView() {
        gestureEdit = (EditText) findViewById(R.id.etGesture);
        messageText = (TextView) findViewById(R.id.tvGestureMessage);
    }

    @Override
    public void bindData() {
        mAuthPresenter = new LoginPresenter(this, true);
        mAuthPresenter.initUser(mUserBean);
        ((TextView) findViewById(R.id.tvGestureUser)).setText(mUserBean.getLoginName());
    }

    @Override
    public void bindListener() {
        findViewById(R.id.btnGestureConfirm).setOnClickListener(v -> {
            String saved = PreferenceHelper.get("gesture_password", "");
            if (!TextUtils.isEmpty(saved) && TextUtils.equals(saved, gestureEdit.getText().toString())) {
                onGestureMatched();
            } else {
                gestureEdit.setText("");
                messageText.setText(R.string.gesture_password_wrong);
            }
        });
        findViewById(R.id.tvOtherLogin).setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }

    protected void onGestureMatched() {
        mAuthPresenter.login(mUserBean.getLoginName(), mUserBean.getPassword());
    }

    @Override
    public void loginSuccess() {
        Intent intent = new Intent(this, FEMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
