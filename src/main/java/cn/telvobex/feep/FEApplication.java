/*
 * Application object that sets up libraries at process start, holds app-wide state, and restarts
 * the app after a crash. onCreate returns early when shouldSkipInit reports true. Otherwise it
 * installs itself as the default uncaught-exception handler, initialises the debugging, database,
 * push, speech and crash-reporting libraries, wires CoreConfig to its session, account and
 * activity-stack providers, and registers routes. NetworkManager delivers session results to
 * onSessionResult, which either toasts a message or stores a re-login prompt and logs out.
 * uncaughtException schedules LoginActivity to open a second later, clears the activity stack and
 * kills the process.
 */
package cn.telvobex.feep;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.android.protocol.model.NotificationMessage;
import cn.telvobex.android.protocol.model.UserKickPrompt;
import cn.telvobex.android.shared.model.user.UserInfo;
import cn.telvobex.feep.auth.views.LoginActivity;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.CrashLogger;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.media.MediaRouteTable;
import cn.telvobex.feep.protocol.ActivityStackManager;
import cn.telvobex.feep.protocol.BaseApplication;
import cn.telvobex.feep.protocol.PersonInfoCache;
import cn.telvobex.feep.protocol.SessionProvider;
import cn.telvobex.feep.utils.RouteTable;
import cn.jpush.android.api.JPushInterface;
import cn.squirtlez.frouter.FRouter;

import com.facebook.stetho.Stetho;
import com.hyphenate.chatui.model.EmNotifierBean;
import com.hyphenate.chatui.utils.HyphenateModuleRouteTable;
import com.iflytek.cloud.SpeechUtility;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.renvetia.parksonline.R;

/**
 * This class serves as its own default uncaught-exception handler once onCreate gets past the skip
 * check.
 */
public class FEApplication extends BaseApplication implements Thread.UncaughtExceptionHandler {

    private UserInfo currentUser;
    private boolean startedFlag;
    public boolean isOptionOne = false;
    public boolean isOptionTwo = false;
    public boolean isOptionThree = false;
    public boolean isOptionFour = false;
    /**
     * Static, so it is shared across the process rather than tied to this instance.
     */
    public static NotificationMessage lastNotification;
    private String[] launchArgs;

    private int badgeCount = 0;

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        // The count is saved to preferences only when the manufacturer matches "xiaomi", ignoring
        // case. On other devices it lives only in memory.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            PreferenceHelper.put("notification_badge", badgeCount);
        }
    }

    private boolean pendingFlag = false;

    public boolean isPendingFlag() {
        return pendingFlag;
    }

    public void setPendingFlag(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }

    public boolean isStartedFlag() {
        return startedFlag;
    }

    public void setStartedFlag(boolean startedFlag) {
        this.startedFlag = startedFlag;
    }

    public UserInfo getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(UserInfo currentUser) {
        this.currentUser = currentUser;
    }

    public static EmNotifierBean getChatNotifier() {
        return chatNotifier;
    }

    /**
     * Static, so setChatNotifier and getChatNotifier work without an application instance.
     */
    private static EmNotifierBean chatNotifier;

    public static void setChatNotifier(EmNotifierBean chatNotifier) {
        FEApplication.chatNotifier = chatNotifier;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // When this returns true, nothing below runs, including the crash handler setup.
        if (shouldSkipInit(this)) {
            return;
        }
        // Installed before the library setup, so uncaught exceptions thrown later on any thread
        // reach uncaughtException.
        Thread.setDefaultUncaughtExceptionHandler(this);

        Stetho.initialize(Stetho.newInitializerBuilder(this)
                .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                .build());

        FlowManager.init(getApplicationContext());

        //极光推送开启debug模式
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        CoreConfig.setContext(this);
        CoreConfig.setSessionProvider(new SessionProvider());
        CoreConfig.setAccountProvider(new PersonInfoCache());
        // One manager instance serves both as the activity lifecycle callback and as CoreConfig's
        // activity stack, so both share its state.
        ActivityStackManager manager = new ActivityStackManager();
        // The cast requires ActivityStackManager to implement ActivityLifecycleCallbacks.
        registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) manager);
        CoreConfig.setActivityStack(manager);

        // 初始化讯飞语音
        SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_IFLYTEK_APP_ID");

        //初始化bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // 初始化极光推送
        JPushInterface.init(this);

        // NetworkManager reports session outcomes to onSessionResult through this method
        // reference.
        NetworkManager.setSessionListener(this::onSessionResult);
        FRouter.register(new RouteTable(),new HyphenateModuleRouteTable(),new MediaRouteTable());
        // Any route the registered tables do not know shows a toast instead.
        FRouter.addRouteNotFoundCallback(s -> ToastUtil.showToast(getString(R.string.not_open_Interface)));
    }

    public String[] getLaunchArgs() {
        return launchArgs;
    }

    public void setLaunchArgs(String[] launchArgs) {
        this.launchArgs = launchArgs;
    }

    private void onSessionResult(boolean success, String message) {
        // The loading dialog is dismissed in both branches.
        LoadingDialog.dismiss();
        if (!success) {
            // When the flag is false and the message is null or empty, nothing is shown.
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.showToast(message);
            }
        } else {
            // kick
            UserKickPrompt prompt = new UserKickPrompt(MiscUtils.getStringById(cn.telvobex.feep.core.R.string.message_please_login_again), true);
            // The prompt is stored as JSON under "user_kick_prompt" before logout runs.
            PreferenceHelper.put("user_kick_prompt", JsonHelper.getInstance().toJson(prompt));

            CoreConfig.getActivityStack().logout();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            ex.printStackTrace();
            CrashLogger.log(ex.getLocalizedMessage());

            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with FLAG_ONE_SHOT gives an intent that can fire once.
            PendingIntent restartIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                                                                    PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // An RTC alarm one second from now, which does not wake a sleeping device.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);

        } catch (Exception e) {
        }
        // The activity stack is cleared before the process is killed.
        CoreConfig.getActivityStack().clear();
        // The alarm is held by the system, so the pending LoginActivity launch outlives this
        // process.
        Process.killProcess(Process.myPid());
        System.exit(1);
        System.gc();
    }

}
