package cn.telvobex.feep.notification;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;

import com.renvetia.parksonline.R;

/**
 * Notification settings opened from the settings screen: hands over to the system's notification
 * settings of this app, where sound, vibration and banners are switched.
 */
public class NotificationSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FEToolbar toolbar = new FEToolbar(this);
        toolbar.setId(R.id.toolBar);
        root.addView(toolbar);
        TextView row = new TextView(this);
        row.setId(R.id.notification_system_settings);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setText(R.string.notification_system_settings);
        root.addView(row);
        setContentView(root);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.notification_setting_title);
    }

    @Override
    public void bindListener() {
        findViewById(R.id.notification_system_settings).setOnClickListener(v -> startActivity(systemSettingsIntent()));
    }

    Intent systemSettingsIntent() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(android.net.Uri.fromParts("package", getPackageName(), null));
        }
        return intent;
    }
}
