/*
 * Settings screen for location features with three toggles. Trajectory reporting is kept in the
 * LOCATION_LOCUS_IS_REPORT preference and starts or stops LocationService. The "finish after sign
 * success" and "custom sign address" flags are kept in a SignStatus through LocationStore.
 * GpsWatcher reports GPS changes back through onGpsStateChanged and onCancel, and each of these
 * forces reporting on or off. initSwitchState needs the views found in bindView and the
 * isLocationSignTime flag read in bindData. The custom flag is saved, and a CustomAddressEvent may
 * be posted, only when the screen is destroyed.
 */
package cn.telvobex.feep.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.android.shared.utility.AnalyticsHelper;
import cn.telvobex.feep.event.CustomAddressEvent;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.location.bean.LocationItem;
import cn.telvobex.feep.location.bean.SignStatus;
import cn.telvobex.feep.location.util.GpsWatcher;
import cn.telvobex.feep.location.util.LocationCache;
import cn.telvobex.feep.location.util.LocationStore;
import cn.telvobex.feep.location.service.LocationService;
import cn.telvobex.feep.location.views.LocationCustomModifyActivity;

import com.renvetia.parksonline.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LocationSettingActivity extends BaseActivity implements GpsWatcher.GpsStateListener {

    private UISwitchButton autoReportSwitch;
    private UISwitchButton signSuccessFinishSwitch;
    private LinearLayout   autoLocationLayout;

    private boolean isLocationSignTime     = false;  // 是否是打开签到业务进入
    /**
     * Set by the custom address switch or the modify button; saveAndNotify reads it to decide
     * whether to post a CustomAddressEvent.
     */
    private boolean customAddressChanged   = false;  // 自定义签到地址是否修改过
    private boolean reportEnabled          = false;  // 轨迹上报是否开启
    /**
     * Created with this activity as its listener; unregistered in onDestroy.
     */
    private GpsWatcher presenter;

    private UISwitchButton   customSignAddressSwitch;
    private RelativeLayout   customSignAddressLayout, customSignAddressModifyLayout;
    private TextView         customSignAddressTitle, customSignAddressContent;
    private ImageView        customSignAddressModifyButton;
    private LinearLayout     locationCustomLayout;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first so bindData, enableReport and restoreReport can query GPS state through
        // it.
        presenter = new GpsWatcher(this);
        setContentView(R.layout.location_settings);
    }

    @Override protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.location_setting);
    }

    @Override public void bindView() {
        autoReportSwitch = (UISwitchButton) findViewById(R.id.is_auto_report);
        signSuccessFinishSwitch = (UISwitchButton) findViewById(R.id.sign_success_finish);
        autoLocationLayout = (LinearLayout) findViewById(R.id.auto_location_layout);
        locationCustomLayout = (LinearLayout) findViewById(R.id.location_custiom_layout);
        customSignAddressSwitch = (UISwitchButton) findViewById(R.id.custom_sign_address_button);
        customSignAddressLayout = (RelativeLayout) findViewById(R.id.custom_sign_address_layout);
        customSignAddressModifyLayout = (RelativeLayout) findViewById(R.id.custom_sign_address_modify_layout);
        customSignAddressTitle = (TextView) findViewById(R.id.custom_sign_address_title);
        customSignAddressContent = (TextView) findViewById(R.id.custom_sign_address_content);
        customSignAddressModifyButton = (ImageView) findViewById(R.id.custom_sign_address_modify_button);
    }

    @Override public void bindData() {
        super.bindData();
        // reportEnabled is read here and updated by switch clicks, so restoreReport acts on the
        // user's latest choice.
        reportEnabled = PreferenceHelper.get("LOCATION_LOCUS_IS_REPORT", true);
        // With no stored preference reporting defaults to on.
        autoReportSwitch.setChecked(reportEnabled);

        // Without the extra the screen counts as an ordinary entry, not a sign-in entry.
        isLocationSignTime = getIntent().getBooleanExtra("IS_LOCATION_SIGN_TIME", false);
        // 只有是签到进入设置界面时，自动定位开关才显示
        if (!isLocationSignTime)
            autoLocationLayout.setVisibility(View.GONE);

        // Here GPS is known to be off, so enableReport takes its off branch: it writes false,
        // unchecks the switch, stops the service and shows the GPS dialog. When GPS is on, nothing
        // is restarted here.
        if (reportEnabled && !presenter.isGpsEnabled()) enableReport();
    }

    @Override public void bindListener() {
        super.bindListener();
        autoReportSwitch.setOnClickListener(v -> {
            // The preference is written before enableReport, which may overwrite it with false if
            // GPS is off.
            PreferenceHelper.put("LOCATION_LOCUS_IS_REPORT", autoReportSwitch.isChecked());
            reportEnabled = autoReportSwitch.isChecked();
            if (autoReportSwitch.isChecked()) {
                enableReport();
            } else {
                stopLocusService();
            }
        });

        signSuccessFinishSwitch.setOnClickListener(v -> {
            // switchId 1 replaces only the finish flag and keeps the stored custom flag. It is
            // saved at once, while the custom flag waits for onDestroy.
            saveLocationSetting(1, signSuccessFinishSwitch.isChecked());
        });

        customSignAddressSwitch.setOnClickListener(v -> {
            customAddressChanged = true;
            if (customSignAddressSwitch.isChecked()) {
                // With isShowModify true the editor opens when no default address exists.
                // Unchecking only hides the modify row; the stored flag changes later in
                // saveAndNotify.
                applyCustomAddress(customSignAddressSwitch.isChecked(), true);
            } else {
                customSignAddressModifyLayout.setVisibility(View.GONE);
            }
        });

        customSignAddressModifyButton.setOnClickListener(v -> {
            customAddressChanged = true;
            openCustomAddressModify();
        });

        initSwitchState();
    }

    /**
     * 初始化开关状态
     */
    private void initSwitchState() {
        // A null status, meaning nothing has been saved, is read as finish on and custom off.
        SignStatus currentStatus = LocationStore.getInstance().loadCurrentLocation();
        boolean signSuccessFinish = currentStatus == null || currentStatus.isFinish;
        signSuccessFinishSwitch.setChecked(signSuccessFinish);

        // A sign-in entry hides the whole custom address section and forces the switch off.
        // saveAndNotify skips saving in that case, so the stored custom flag is left unchanged.
        if (isLocationSignTime) {
            customSignAddressSwitch.setChecked(false);
            customSignAddressModifyLayout.setVisibility(View.GONE);
            customSignAddressLayout.setVisibility(View.GONE);
            locationCustomLayout.setVisibility(View.GONE);
        } else {
            locationCustomLayout.setVisibility(View.VISIBLE);
            boolean isOpenCustom = currentStatus != null && currentStatus.isCustom;
            applyCustomAddress(isOpenCustom, false);
        }
    }

    /**
     * Ends with the switch checked and the modify row shown only when custom is on and a default
     * address exists. For example, custom on with a non-empty list but no default item unchecks
     * the switch, hides the row and, if isShowModify is true, opens the editor.
     */
    private void applyCustomAddress(boolean isOpenCustom, boolean isShowModify) {
        if (!isOpenCustom) {
            customSignAddressModifyLayout.setVisibility(View.GONE);
            customSignAddressSwitch.setChecked(false);
        } else {
            List<LocationItem> items = LocationCache.loadLocations();
            if (MiscUtils.isCollectionEmpty(items)) {
                customSignAddressModifyLayout.setVisibility(View.GONE);
                customSignAddressSwitch.setChecked(false);

                if (isShowModify)
                    openCustomAddressModify();
            } else {
                boolean hasSelectedAddress = fillSelectedAddress(items);
                if (!hasSelectedAddress) {
                    if (isShowModify)
                        openCustomAddressModify();
                }
                if (!hasSelectedAddress) {
                    customSignAddressSwitch.setChecked(false);
                }
                customSignAddressModifyLayout.setVisibility(hasSelectedAddress ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Every default item overwrites the title and content views, so with several defaults the last
     * one is shown. Returns true if at least one default exists.
     */
    private boolean fillSelectedAddress(List<LocationItem> items) {
        boolean hasSelectedAddress = false;
        for (LocationItem item : items) {
            if (item != null && item.isDefault) {
                hasSelectedAddress = true;
                customSignAddressTitle.setText(item.title);
                customSignAddressContent.setText(item.address);
            }
        }
        return hasSelectedAddress;
    }

    private void openCustomAddressModify() {
        Intent intent = new Intent(LocationSettingActivity.this, LocationCustomModifyActivity.class);
        // Request code 1069 is the one matched in onActivityResult.
        startActivityForResult(intent, 1069);
    }

    /**
     * switchId 1 sets the finish flag, 2 sets the custom flag, and any other value resets to
     * custom off and finish on. Example: stored {custom true, finish true} with switchId 1 and
     * false gives {custom true, finish false}.
     */
    private void saveLocationSetting(int switchId, boolean switchState) {
        String userID = CoreConfig.getInstance().getUserId();
        SignStatus currentStatus = LocationStore.getInstance().loadCurrentLocation();
        SignStatus status = new SignStatus();
        status.userId = userID;

        boolean isCustom = false, isFinish = false;
        if (switchId == 1) {
            isCustom = currentStatus != null && currentStatus.isCustom;
            isFinish = switchState;
        } else if (switchId == 2) {
            isCustom = switchState;
            isFinish = currentStatus == null || currentStatus.isFinish;
        } else {
            isCustom = false;
            isFinish = true;
        }
        status.isCustom = isCustom;
        status.isFinish = isFinish;

        LocationStore.getInstance().saveCurrentLocation(status);
    }

    private void startLocusService() {
        LocationService.startWithAction(this, 102);
    }

    private void stopLocusService() {
        LocationService.stopTracking(this);
    }

    @Override protected void onPause() {
        super.onPause();
        AnalyticsHelper.endPageWithSession(this, "LocationSetting");
    }

    @Override protected void onResume() {
        super.onResume();
        AnalyticsHelper.startPageWithSession(this, "LocationSetting");
    }

    @Override protected void onRestart() {
        super.onRestart();
        // Runs when the screen comes back to the front, for example after the GPS settings page.
        restoreReport();
    }

    /**
     * Re-syncs with the current GPS state on return to the screen, but only if the user's latest
     * choice is to report.
     */
    private void restoreReport() {
        // Only runs when the user's latest choice is to report, so a user who switched reporting
        // off is not switched back on when GPS later turns on.
        if (reportEnabled) {
            if (presenter.isGpsEnabled()) {
                turnOnReport();
            } else {
                turnOffReport();
            }
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1069 && resultCode == RESULT_OK) {
            boolean isCustomAddress = false;
            // A null intent is treated as no custom address saved.
            if (data != null) isCustomAddress = data.getBooleanExtra("location_save_exsit", false);

            customSignAddressSwitch.setChecked(isCustomAddress);
            if (isCustomAddress) {
                // isShowModify is false so returning from the editor does not reopen it.
                applyCustomAddress(isCustomAddress, false);
            } else {
                customSignAddressModifyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts reporting only with GPS on; otherwise it forces reporting off and asks the user to
     * enable GPS.
     */
    private void enableReport() {
        if (presenter.isGpsEnabled()) {
            turnOnReport();
        } else {
            turnOffReport();
            presenter.showEnableGpsDialog(getString(R.string.lbl_text_open_setting_gps));
        }
    }

    /**
     * Writes the preference but leaves reportEnabled unchanged, so restoreReport keeps following
     * the user's switch choice.
     */
    private void turnOnReport() {
        PreferenceHelper.put("LOCATION_LOCUS_IS_REPORT", true);
        startLocusService();
        autoReportSwitch.setChecked(true);
    }

    private void turnOffReport() {
        PreferenceHelper.put("LOCATION_LOCUS_IS_REPORT", false);
        autoReportSwitch.setChecked(false);
        stopLocusService();
    }

    /**
     * GPS changes reported by GpsWatcher override the switch and the preference in both
     * directions.
     */
    @Override public void onGpsStateChanged(boolean isGpsOpen) {
        if (isGpsOpen) {
            turnOnReport();
        } else {
            turnOffReport();
        }
    }

    /**
     * A cancel from GpsWatcher is treated like GPS being off.
     */
    @Override public void onCancel() {
        turnOffReport();
    }

    /**
     * The custom flag is saved on destroy unless entered from sign-in. The event is posted only if
     * the custom switch or the editor was touched.
     */
    private void saveAndNotify() {
        // switchId 2 saves the switch state as the custom flag and keeps the stored finish flag.
        if (!isLocationSignTime) saveLocationSetting(2, customSignAddressSwitch.isChecked());

        if (customAddressChanged) {
            CustomAddressEvent event = new CustomAddressEvent();
            event.changed = true;
            EventBus.getDefault().post(event);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; it only reads the switch state and the flags.
        saveAndNotify();
        presenter.unregisterObserver();
    }

}
