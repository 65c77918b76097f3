/*
 * Contract for the app's open activities. logout defaults to finishing all of them, and clear to
 * finishing only the current one.
 */
package cn.telvobex.feep.core.services;

import android.app.Activity;

public interface ActivityStack {

    void finishCurrent();

    void setLockState(int lockState);

    void finishAll();

    Activity getCurrentActivity();

    boolean isActivityOpen(Class<? extends Activity> activityClass);

    default void logout() {
        finishAll();
    }

    default void clear() {
        finishCurrent();
    }

}
