package cn.telvobex.feep.auth.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.telvobex.feep.core.base.component.BaseActivity;

import com.renvetia.parksonline.R;

/**
 * 启动页：短暂显示后按设置进入手势、指纹或账号登录。
 */
public class SplashActivity extends BaseActivity {

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, ReLoginActivity.class));
            finish();
        }, 1000);
    }

    @Override
    protected boolean optionStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
