/*
 * Tracks the app's live activities through the platform lifecycle callbacks and uses that list for
 * logout, forced re-login and the unlock screen. onActivityCreated adds each activity and
 * onActivityDestroyed removes it, so the last entry serves as the current activity. finishCurrent
 * finishes every tracked activity and then tears down user data, services and remote sessions.
 * finishAll runs finishCurrent and then opens the re-login screen. onActivityPaused stamps the
 * shared lastPauseTime, and onActivityResumed compares it with the clock to decide whether to show
 * the gesture or fingerprint unlock screen.
 */
package cn.telvobex.feep.protocol;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.android.protocol.entity.LogoutRequest;
import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.addressbook.processor.AddressBookDownloadServices;
import cn.telvobex.feep.auth.views.ReLoginActivity;
import cn.telvobex.feep.auth.views.fingerprint.FingerprintUnLockActivity;
import cn.telvobex.feep.auth.views.gesture.GestureUnLockActivity;
import cn.telvobex.feep.commonality.ReLoginListener;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.data.LocalDataManager;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.services.ActivityStack;
import cn.telvobex.feep.core.services.UserSession;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.fingerprint.FingerprintAuth;
import cn.telvobex.feep.location.service.LocationService;

import com.hyphenate.chatui.utils.IMHuanXinHelper;
import com.sangfor.ssl.SangforAuth;

import java.util.ArrayList;
import java.util.List;

public class ActivityStackManager implements ActivityStack, Application.ActivityLifecycleCallbacks {

    /**
     * Starts at 0, so the first resume after launch always counts as past the 30-second unlock
     * window.
     */
    public static long lastPauseTime = 0;

    private final List<Activity> activities = new ArrayList<>();
    /**
     * Set while finishCurrent iterates the list, so that onActivityDestroyed does not remove
     * entries from the list during that loop.
     */
    private boolean finishing;
    /**
     * Only the value 1 makes onActivityResumed show an unlock screen, and showing one sets it to
     * 2, so the lock fires once until a caller sets 1 again.
     */
    private int lockState;

    @Override
    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    @Override
    public void finishCurrent() {
        if (MiscUtils.isCollectionNotEmpty(activities)) {
            // Any later destroy callbacks find the list already cleared, so they have nothing to
            // remove.
            finishing = true;
            for (Activity activity : activities) {
                activity.finish();
            }
            activities.clear();
            finishing = false;
        }

        LocalDataManager.getInstance().clear();

        Context context = CoreConfig.getContext();
        context.stopService(new Intent(context, AddressBookDownloadServices.class));

        // The cast requires the context stored in CoreConfig to be the FEApplication instance; any
        // other context throws ClassCastException.
        FEApplication feApplication = (FEApplication) CoreConfig.getContext();
        feApplication.setCurrentUser(null);
        feApplication.setLaunchArgs(null);

        // An exception at any step skips the remaining logout calls in this block, but it is
        // swallowed, so location tracking and the session reset still run.
        try {
            NetworkManager.getInstance().request(new LogoutRequest(), null);
            IMHuanXinHelper.logout();
            SangforAuth.getInstance().vpnLogout();
            SangforAuth.getInstance().vpnQuit();
        } catch (Exception ignored) {
        }

        LocationService.stopTracking(context);

        CoreConfig.setUserSession((UserSession) null);
    }

    @Override
    public void finishAll() {
        // Listeners are notified first, while their activities are still alive and before
        // finishCurrent finishes them.
        for (Activity activity : activities) {
            if (activity instanceof ReLoginListener) ((ReLoginListener) activity).onReLogin();
        }

        UserBean userBean = UserInfoTableUtils.find();
        // Auto-login is turned off and saved back, so the next launch asks for credentials.
        userBean.setAutoLogin(false);
        UserInfoTableUtils.insert(userBean);

        finishCurrent();

        Context context = CoreConfig.getContext();
        Intent intent = new Intent(context, ReLoginActivity.class);
        // The re-login screen is started from the application context rather than an activity,
        // which the platform only allows with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public Activity getCurrentActivity() {
        if (MiscUtils.isCollectionEmpty(activities)) return null;
        // Returns the most recently created activity still tracked, which need not be the one in
        // the foreground.
        return activities.get(activities.size() - 1);
    }

    @Override
    public boolean isActivityOpen(Class<? extends Activity> tClass) {
        for (Activity activity : activities) {
            // Matching uses exact class equality, so a subclass of tClass does not count as open.
            if (activity.getClass().equals(tClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity != null) activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (lockState == 1 && lockState != 3) {
            // The gesture lock takes precedence; fingerprint is checked only when the gesture
            // preference is off.
            if (PreferenceHelper.get("login_gestrue_password", false)) {
                if (isUnlockDue()) {
                    Intent intent = new Intent(activity, GestureUnLockActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("lockMainActivity", true);
                    activity.startActivity(intent);
                    setLockState(2);
                }
            } else if (PreferenceHelper.get("fingerprint_identifier", false)) {
                if (isUnlockDue()) {
                    // If the device cannot authenticate by fingerprint, no lock screen opens and
                    // lockState stays 1.
                    if (new FingerprintAuth(activity).canAuthenticate()) {
                        Intent intent = new Intent(activity, FingerprintUnLockActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("lockMainActivity", true);
                        activity.startActivity(intent);
                        setLockState(2);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity != null && !finishing && activities.contains(activity)) {
            activities.remove(activity);
        }
        // Requests tied to this activity are cancelled even when it was not removed from the list.
        NetworkManager.cancelRequests(activity);
    }

    private boolean isUnlockDue() {
        // For example, paused at 100000 ms and resumed at 131000 ms gives 31000, which exceeds
        // 30000, so the unlock is due. Switching between the app's own activities pauses one just
        // before resuming the next, so that gap stays short.
        return (System.currentTimeMillis() - lastPauseTime) > 30 * 1000;
    }
}
