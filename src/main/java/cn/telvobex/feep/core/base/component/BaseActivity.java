package cn.telvobex.feep.core.base.component;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.FEStatusBar;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        optionStatusBar();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initPage();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initPage();
    }

    private void initPage() {
        View view = findViewById(R.id.toolBar);
        if (view instanceof FEToolbar) {
            FEToolbar toolbar = (FEToolbar) view;
            toolbar.setNavigationOnClickListener(v -> closePage());
            toolBar(toolbar);
        }
        bindView();
        bindData();
        bindListener();
    }

    protected boolean optionStatusBar() {
        return FEStatusBar.setLightStatusBar(this);
    }

    protected void toolBar(FEToolbar toolbar) {
    }

    public void bindView() {
    }

    public void bindData() {
    }

    public void bindListener() {
    }

    public void closePage() {
        finish();
    }
}
