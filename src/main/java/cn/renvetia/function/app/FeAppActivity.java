/*
 * Hosts one ExtendModuleFragment in the fe_app container, styles the status bar according to API
 * level, and forwards activity results to that fragment.
 */
package cn.renvetia.function.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import cn.telvobex.feep.core.common.FEStatusBar;
import cn.telvobex.feep.main.ExtendModuleFragment;

import com.renvetia.parksonline.R;

public class FeAppActivity extends AppCompatActivity {

    /**
     * Plain explicit intent; no extras are needed to open this screen.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, FeAppActivity.class);
    }

    private Fragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yq_fe_app_activity);

        // Only a fresh start adds the fragment. After recreation the fragment manager has already
        // restored it, so it is looked up instead, which avoids a second copy.
        if (savedInstanceState == null) {
            fragment = new ExtendModuleFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fe_app, fragment).commit();
        } else {
            fragment = getSupportFragmentManager().findFragmentById(R.id.fe_app);
        }

        // Exactly API 19 gets a translucent status bar with dark styling; below 19 the status bar
        // is left unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            applyDarkStatusBar();
        } else if(Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // From API 21, content is laid out underneath the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            if (FEStatusBar.canModifyStatusBar(getWindow())) {
                getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                applyDarkStatusBar();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                    // setSystemUiVisibility replaces all flags, so the two layout flags are
                    // repeated next to the light-status-bar flag, which requests dark icons on the
                    // transparent bar.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    // API 21 and 22 reach this branch and get a solid primary-colored bar instead.
                    getWindow().setStatusBarColor(getResources().getColor(R.color.yq_primary));
                }
            }
        }

    }

    protected boolean applyDarkStatusBar() {
        return FEStatusBar.setDarkStatusBar(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(fragment != null){
            // Results for startActivityForResult calls made on this activity arrive here, so they
            // are passed on to the hosted fragment when it exists.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
