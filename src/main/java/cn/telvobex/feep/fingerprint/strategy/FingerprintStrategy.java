/*
 * Base for the fingerprint backends; holds the activity and callback given at construction, which
 * subclasses use to load error strings and report results. FingerprintAuth picks a subclass by
 * isAvailable and hasEnrolled, then calls start and stop on it.
 */
package cn.telvobex.feep.fingerprint.strategy;

import android.app.Activity;

import cn.telvobex.feep.fingerprint.callback.AuthCallback;

public abstract class FingerprintStrategy {

    protected Activity activity;

    protected AuthCallback callback;

    public FingerprintStrategy(Activity activity, AuthCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Starts fingerprint identifying
     */
    public abstract void start();

    /**
     * Stops fingerprint identifying
     */
    public abstract void stop();

    /**
     * 硬件是否可用
     */
    public abstract boolean isAvailable();

    /**
     * 检测是否有注册的指纹
     */
    public abstract boolean hasEnrolled();
}
