package cn.telvobex.feep.auth.views.gesture;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.protocol.ActivityStackManager;

import com.renvetia.parksonline.R;

/**
 * 手势解锁：离开超过30秒后回到应用时显示，手势密码正确才关闭。
 */
public class GestureUnLockActivity extends BaseActivity {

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
        findViewById(R.id.tvOtherLogin).setVisibility(View.GONE);
    }

    @Override
    public void bindListener() {
        findViewById(R.id.btnGestureConfirm).setOnClickListener(v -> {
            String saved = PreferenceHelper.get("gesture_password", "");
            if (!TextUtils.isEmpty(saved) && TextUtils.equals(saved, gestureEdit.getText().toString())) {
                ActivityStackManager.lastPauseTime = System.currentTimeMillis();
                CoreConfig.getListProvider().finishWithResult(1);
                finish();
            } else {
                gestureEdit.setText("");
                messageText.setText(R.string.gesture_password_wrong);
            }
        });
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
