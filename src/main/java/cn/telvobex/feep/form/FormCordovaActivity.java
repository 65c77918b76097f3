package cn.telvobex.feep.form;

import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feep.cordova.view.CordovaJsBridge;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;

import com.renvetia.parksonline.R;

/**
 * Host of a server web page (form or module page) under the app's title bar.
 */
public class FormCordovaActivity extends BaseActivity {

    protected CordovaJsBridge cordovaView;
    protected FEToolbar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_cordova);
    }

    @Override
    public void bindView() {
        titleBar = findViewById(R.id.toolBar);
        cordovaView = findViewById(R.id.cordovaView);
    }

    @Override
    public void closePage() {
        if (cordovaView != null && cordovaView.canGoBack()) {
            cordovaView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (cordovaView != null) {
            cordovaView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (cordovaView != null) {
            cordovaView.destroy();
        }
        super.onDestroy();
    }
}
