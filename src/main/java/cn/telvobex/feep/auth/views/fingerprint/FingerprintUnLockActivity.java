package cn.telvobex.feep.auth.views.fingerprint;

import android.view.KeyEvent;
import android.view.View;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.protocol.ActivityStackManager;

import com.renvetia.parksonline.R;

/**
 * 指纹解锁：离开超过30秒后回到应用时显示，指纹验证通过才关闭。
 */
public class FingerprintUnLockActivity extends FingerprintLoginActivity {

    @Override
    public void bindView() {
        super.bindView();
        findViewById(R.id.tvOtherLogin).setVisibility(View.GONE);
    }

    @Override
    public void bindData() {
    }

    @Override
    public void bindListener() {
    }

    @Override
    public void onSucceeded() {
        ActivityStackManager.lastPauseTime = System.currentTimeMillis();
        CoreConfig.getActivityStack().setLockState(1);
        finish();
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
