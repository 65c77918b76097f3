/*
 * Backend built on the fingerprints service manager, which is opened and released around each use.
 * The constructor opens it once to record whether it opened and whether it has any fingerprint
 * ids, then releases it, so isAvailable and hasEnrolled return those recorded values and never ask
 * again. start opens a fresh manager and identifies against the current ids; a match reports
 * success and no match reports failure. stop and any start failure release the manager.
 */
package cn.telvobex.feep.fingerprint.strategy;

import android.app.Activity;

import cn.telvobex.feep.fingerprint.R;
import cn.telvobex.feep.fingerprint.callback.AuthCallback;

import com.fingerprints.service.FingerprintManager;

public class ServiceFingerprintStrategy extends FingerprintStrategy {

    private boolean opened;
    private boolean hasIds;

    private FingerprintManager fingerprintManager;

    public ServiceFingerprintStrategy(Activity activity, AuthCallback callback) {
        super(activity, callback);
        try {
            fingerprintManager = FingerprintManager.open();
            if (fingerprintManager != null) {
                opened = true;
                int[] ids = fingerprintManager.getIds();
                hasIds = ids != null && ids.length > 0;
            }
        } catch (Exception e) {
            opened = false;
            hasIds = false;
            fingerprintManager = null;
        }
        // Runs after the catch too, so the manager is never left open after construction.
        release();
    }

    @Override
    public void start() {
        try {
            // Releases any manager left by an earlier start before opening another.
            release();
            fingerprintManager = FingerprintManager.open();
            fingerprintManager.startIdentify(new FingerprintManager.IdentifyCallback() {
                @Override
                public void onIdentified(int fingerId, boolean result) {
                    if (callback != null) {
                        callback.onSucceeded();
                    }
                }

                @Override
                public void onNoMatch() {
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            }, fingerprintManager.getIds());
        } catch (Exception e) {
            // Also reached if open returns null, since the startIdentify call then throws.
            release();
            if (callback != null) {
                callback.onError(10001, activity.getString(R.string.unable_user_fingerprint));
            }
        }
    }

    @Override
    public void stop() {
        release();
    }

    @Override
    public boolean isAvailable() {
        return opened;
    }

    @Override
    public boolean hasEnrolled() {
        return hasIds;
    }

    private void release() {
        try {
            if (fingerprintManager != null) {
                fingerprintManager.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even if release threw, so a later release skips this manager.
        fingerprintManager = null;
    }
}
