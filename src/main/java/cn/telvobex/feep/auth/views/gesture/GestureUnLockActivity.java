package cn.telvobex.feep.auth.views.gesture;

import android.view.KeyEvent;
import android.view.View;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.protocol.ActivityStackManager;

import com.renvetia.parksonline.R;

/**
 * 手势解锁：离开超过30秒后回到应用时显示，手势密码正确才关闭。
 */
public class GestureUnLockActivity extends GestureLoginActivity {

    @Override
    public void bindView() {
        super.bindView();
        findViewById(R.id.tvOtherLogin).setVisibility(View.GONE);
    }

    @Override
    public void bindData() {
    }

    @Override
    protected void onGestureMatched() {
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
