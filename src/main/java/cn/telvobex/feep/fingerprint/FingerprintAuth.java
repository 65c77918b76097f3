/*
 * Facade that picks one fingerprint backend when constructed and forwards start, stop and checks
 * to it. createStrategy tries the compat, Samsung and service strategies in that order and keeps
 * the first that reports both hardware and enrolled fingerprints, or null if none does. Every
 * check returns false for a null strategy, and startListening starts only when both checks pass.
 * The callback is handed to the strategy at construction, so results go to it directly from the
 * strategy.
 */
package cn.telvobex.feep.fingerprint;

import android.app.Activity;

import cn.telvobex.feep.fingerprint.callback.AuthCallback;
import cn.telvobex.feep.fingerprint.strategy.CompatFingerprintStrategy;
import cn.telvobex.feep.fingerprint.strategy.FingerprintStrategy;
import cn.telvobex.feep.fingerprint.strategy.SamsungFingerprintStrategy;
import cn.telvobex.feep.fingerprint.strategy.ServiceFingerprintStrategy;

public class FingerprintAuth {

    /**
     * 参数：指纹识别接口回掉
     */
    private AuthCallback callback;

    /**
     * 参数：Activity
     */
    private Activity activity;

    /**
     * 参数：指纹识别策略
     */
    private FingerprintStrategy strategy;

    /**
     * 构造方法，指纹识别接口不实现
     *
     * @see #FingerprintAuth(Activity, AuthCallback)
     */
    public FingerprintAuth(Activity activity) {
        // With a null callback the strategies still run but drop every result, since each checks
        // callback for null before calling it.
        this(activity, null);
    }

    /**
     * 构造方法，指纹识别接口实现初始化
     *
     * @param activity Activity
     * @param callback 回掉结果
     */
    public FingerprintAuth(Activity activity, AuthCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // Must follow the two assignments above, because createStrategy passes activity and
        // callback to each candidate.
        this.strategy = createStrategy();
    }

    /**
     * 开始指纹识别
     */
    public void startListening() {
        // Asks the strategy again at start time, so fingerprints removed after construction stop
        // the start.
        if (canAuthenticate()) {
            strategy.start();
        }
    }

    /**
     * 停止指纹识别
     */
    public void stopListening() {
        if (strategy != null) {
            strategy.stop();
        }
        if (callback != null) {
            // Clears only this field; the strategy keeps the callback it was constructed with.
            callback = null;
        }
    }

    /**
     * 硬件是否可用
     *
     * @return 硬件可用标识
     */
    public boolean isHardwareAvailable() {
        return strategy != null && strategy.isAvailable();
    }

    /**
     * 检测是否有注册的指纹
     *
     * @return 是否注册过指纹标识
     */
    public boolean hasEnrolledFingerprints() {
        return strategy != null && strategy.hasEnrolled();
    }

    /**
     * 是否可以使用指纹识别
     *
     * @return 可以使用标识
     */
    public boolean canAuthenticate() {
        return isHardwareAvailable() && hasEnrolledFingerprints();
    }

    /**
     * Example: if the compat manager reports no hardware but the Samsung library reports hardware
     * and an enrolled finger, the Samsung strategy is returned and the service strategy is never
     * built.
     */
    private FingerprintStrategy createStrategy() {
        FingerprintStrategy callStrategy = new CompatFingerprintStrategy(activity, callback);
        if (callStrategy.isAvailable() && callStrategy.hasEnrolled()) {
            return callStrategy;
        }

        callStrategy = new SamsungFingerprintStrategy(activity, callback);
        if (callStrategy.isAvailable() && callStrategy.hasEnrolled()) {
            return callStrategy;
        }

        callStrategy = new ServiceFingerprintStrategy(activity, callback);
        if (callStrategy.isAvailable() && callStrategy.hasEnrolled()) {
            return callStrategy;
        }

        return null;
    }

}
