/*
 * Holds the process-wide core services and the application context in static fields that startup
 * code fills through the setters and any class later reads through the getters. Each getter except
 * getContext returns null until its setter has run; getContext throws instead. getDeviceToken
 * builds a per-install identifier once and then keeps returning it through PreferenceHelper.
 */
package cn.telvobex.feep.core;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.services.ActivityStack;
import cn.telvobex.feep.core.services.PreferenceStore;
import cn.telvobex.feep.core.services.ServerProfileRepository;
import cn.telvobex.feep.core.services.UserSession;
import cn.telvobex.feep.protocol.SessionProvider;

import java.util.UUID;

/**
 * 设置一些核心的接口
 *
 */
public class CoreConfig {

    private static SessionProvider sessionProvider;
    private static UserSession userSession;

    private static ServerProfileRepository accountProvider;
    private static ActivityStack activityStack;
    private static PreferenceStore preferenceStore;

    private static Context context;

    public static void setContext(Context context) {
        CoreConfig.context = context;
    }

    public static void setSessionProvider(SessionProvider sessionProvider) {
        CoreConfig.sessionProvider = sessionProvider;
    }

    public static void setUserSession(UserSession userSession) {
        CoreConfig.userSession = userSession;
    }

    public static SessionProvider getSessionProvider() {
        return sessionProvider;
    }

    public static UserSession getUserSession() {
        return userSession;
    }

    /**
     * Returns the same UserSession as getUserSession, so both names read one field.
     */
    public static UserSession getInstance() {
        return userSession;
    }

    public static void setAccountProvider(ServerProfileRepository accountProvider) {
        CoreConfig.accountProvider = accountProvider;
    }

    public static ServerProfileRepository getAccountProvider() {
        return accountProvider;
    }

    public static void setActivityStack(ActivityStack activityStack) {
        CoreConfig.activityStack = activityStack;
    }

    public static ActivityStack getActivityStack() {
        return activityStack;
    }

    public static void setPreferenceStore(PreferenceStore preferenceStore) {
        CoreConfig.preferenceStore = preferenceStore;
    }

    public static PreferenceStore getPreferenceStore() {
        return preferenceStore;
    }

    public static Context getContext() {
        // Fails fast with a NullPointerException instead of returning null when setContext has not
        // run yet.
        if (context == null) {
            throw new NullPointerException("The context is null, you must call init() method in your application onCreate().");
        }
        return context;
    }

    public static String getDeviceToken() {
        // The empty default makes the first call, or any call after the stored value is cleared,
        // fall through to generate a new token.
        String deviceToken = PreferenceHelper.get("DEVICE_TOKEN", "");
        if (TextUtils.isEmpty(deviceToken)) {
            UUID uuid = UUID.randomUUID();
            // A random UUID is 36 characters; removing its four hyphens leaves 32 hex characters.
            // The result is saved so later calls return the same value.
            deviceToken = uuid.toString().replace("-", "");
            PreferenceHelper.put("DEVICE_TOKEN", deviceToken);
        }
        return deviceToken;
    }
}
