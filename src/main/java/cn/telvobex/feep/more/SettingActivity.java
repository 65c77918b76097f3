/*
 * Shows the settings screen: the current cache size with a clear action, logout, entries for
 * notification and chat settings, and a per-user switch for automatic schedule sync. Clearing the
 * cache deletes two folders on a background thread, resyncs the address book, then refreshes the
 * size label on the UI thread. The sync switch listener, the calendar permission denial callback
 * and the grant handler for code 112 all write the same preference key, the current user id.
 * Whichever of them runs last decides the stored value.
 */
package cn.telvobex.feep.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.android.shared.utility.AnalyticsHelper;
import cn.telvobex.feep.addressbook.sync.AddressBookSync;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.dialog.MessageDialog;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.FileUtil;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.telvobex.feep.notification.NotificationSettingActivity;
import cn.telvobex.feep.schedule.utils.ScheduleSyncUtil;
import cn.telvobex.feep.utils.ModuleRegister;

import com.renvetia.parksonline.R;

import java.io.File;

public class SettingActivity extends BaseActivity {

    private TextView cacheSizeText;
    private RelativeLayout notificationLayout;

    /**
     * Must be assigned, which happens in bindListener, before the switch listener or either
     * permission callback writes with it.
     */
    private String autoSyncSettingKey;
    private UISwitchButton autoSyncSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_setting);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.more_setting_title);
    }

    @Override
    public void bindView() {
        cacheSizeText = findViewById(R.id.tvCacheSize);
        notificationLayout = findViewById(R.id.setting_notification);
        boolean scheduleEnabled = ModuleRegister
                .getInstance()
                .isNativeModule(FEEnum.ModuleItemType.ModuleItemTypeSchedule.getValue());
        // The auto-sync row is shown only when the schedule module is registered as native;
        // otherwise it is removed from the layout.
        findViewById(R.id.rlAutoSyncSchedule).setVisibility(scheduleEnabled ? View.VISIBLE:View.GONE);
    }

    @Override
    public void bindData() {
        refreshCacheSize();
    }

    @Override
    public void bindListener() {

        findViewById(R.id.rlClearCache).setOnClickListener(v -> clearCache());

        findViewById(R.id.btnLogout)
                .setOnClickListener(v -> new MessageDialog.Builder(SettingActivity.this)
                        .setTitle((String) null)
                        .setContent(getResources().getString(R.string.cancellation_dialog_context))
                        .setConfirmButton(null, (dialog) -> {
                            // Before logging out, the gesture password and fingerprint flags are
                            // switched off and the stored user id is blanked.
                            PreferenceHelper.put("login_gestrue_password", false);
                            PreferenceHelper.put("fingerprint_identifier", false);
                            PreferenceHelper.put("USER_ID", "");

                            // 退出该帐号
                            CoreConfig.getActivityStack().logout();
                        })
                        .setCancelButton(null, null)
                        .build()
                        .show());

        notificationLayout.setOnClickListener(v ->
                startActivity(new Intent(SettingActivity.this, NotificationSettingActivity.class)));

        // the auto sync flag is stored per user
        autoSyncSettingKey = CoreConfig.getUserSession().getUserId();
        autoSyncSwitch = findViewById(R.id.chkAutoSyncSchedule);
        // The initial state comes from ScheduleSyncUtil and is set before the listener is
        // attached, so this setChecked neither requests permission nor writes a preference.
        Boolean autoSyncEnabled = ScheduleSyncUtil.isAutoSyncEnabled();
        autoSyncSwitch.setChecked(autoSyncEnabled);
        autoSyncSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Turning the switch on stores true at once and asks for calendar access; a later
            // denial reverts both the switch and the stored value.
            if (isChecked) {
                requestCalendarPermission();
            }
            PreferenceHelper.put(autoSyncSettingKey, isChecked);
        });

        // The chat settings entry needs both filter id 14 in the module register and IM enabled
        // for the session; otherwise the row is hidden.
        if (ModuleRegister.getInstance().containsFilterId(14)
                && CoreConfig.getUserSession().isImEnabled()) {
            findViewById(R.id.setting_im).setOnClickListener(v ->
                    startActivity(new Intent(SettingActivity.this, ChatSettingActivity.class)));
        } else {
            findViewById(R.id.setting_im).setVisibility(View.GONE);
        }
    }

    private void requestCalendarPermission() {
        PermissionHelper.with(this)
                .permissions(new String[]{"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"})
                .rationale(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_calendar))
                .requestCode(112)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On denial, this callback turns the switch off and stores false for the current user.
        PermissionHelper.handleResultWithCallback(this, requestCode, permissions, grantResults, new PermissionHelper.PermissionDeniedCallback() {
            @Override
            public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults, String appName) {
                autoSyncSwitch.setChecked(false);
                PreferenceHelper.put(autoSyncSettingKey, false);
            }
        });
    }

    @PermissionGranted(112)
    public void onCalendarPermissionGranted() {
        // Confirms the stored flag once the request with code 112 is granted.
        PreferenceHelper.put(autoSyncSettingKey, true);
    }

    private void clearCache() {
        final File cacheDir = this.getApplication().getCacheDir();
        final File cachePictureDir = new File(CoreConfig.getSessionProvider().getCachePath());

        long cacheSize = 0;
        try {
            cacheSize = FileUtil.getFolderSize(cacheDir) + FileUtil.getFolderSize(cachePictureDir);
        } catch (Exception e) {
            // size unknown, treated as nothing to clear
        }
        // A zero total means nothing to clear, so neither the loading dialog nor the worker thread
        // is started.
        if (cacheSize == 0) {
            return;
        }

        LoadingDialog.show(this);
        // Deletion, the pause and the address book sync run off the main thread so the loading
        // dialog stays responsive; all UI work is posted back with runOnUiThread.
        new Thread(() -> {
            FileUtil.deleteFolder(cacheDir.getAbsolutePath(), false);
            FileUtil.deleteFolder(cachePictureDir.getAbsolutePath(), false);
            try {
                // Keeps the loading dialog up for at least 1.5 s after deletion.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Runs after clearing, against the session's address book path, keyed by the MD5 hex
            // of the user id.
            AddressBookSync.sync(CoreConfig.getSessionProvider().getAddressBookPath(), MiscUtils.md5Hex(CoreConfig
                    .getUserSession().getUserId()));

            runOnUiThread(() -> {
                // Recomputes the label from disk so it reflects what remains after deletion.
                refreshCacheSize();
                LoadingDialog.dismiss();
            });
        }).start();
    }

    private void refreshCacheSize() {
        long cacheSize = 0;
        long cachePictureSize = 0;
        try {
            cacheSize = FileUtil.getFolderSize(this.getApplication().getCacheDir());
            cachePictureSize = FileUtil.getFolderSize(new File(CoreConfig.getSessionProvider().getCachePath()));
        } catch (Exception e) {
            // any failure shows an empty cache
            cacheSize = 0;
        }
        // The label shows the sum of both folders. For example, 3,000,000 plus 500,000 bytes
        // appears as one 3,500,000-byte figure, formatted by Formatter in the device's size units.
        cacheSizeText.setText(Formatter.formatFileSize(this, cacheSize + cachePictureSize));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with endPage in onPause under the same class-name key.
        AnalyticsHelper.startPage(SettingActivity.class.getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.endPage(SettingActivity.class.getSimpleName());
    }
}
