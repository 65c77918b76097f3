/*
 * Backend built on the support library's FingerprintManagerCompat. The manager is null if creating
 * it throws, and both checks then return false. start makes a new CancellationSignal for each
 * attempt and forwards each authentication event to the callback, turning null messages into empty
 * strings. Any exception while starting cancels the attempt and reports error 10001; stop cancels
 * and clears the signal, so it may be called more than once.
 */
package cn.telvobex.feep.fingerprint.strategy;

import android.app.Activity;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

import cn.telvobex.feep.fingerprint.R;
import cn.telvobex.feep.fingerprint.callback.AuthCallback;

public class CompatFingerprintStrategy extends FingerprintStrategy {

    private FingerprintManagerCompat fingerprintManager;

    /**
     * Set by start and cleared by stop; null means no attempt can be cancelled.
     */
    private CancellationSignal cancellationSignal;

    public CompatFingerprintStrategy(Activity activity, AuthCallback callback) {
        super(activity, callback);
        try {
            fingerprintManager = FingerprintManagerCompat.from(activity);
        } catch (Exception e) {
            fingerprintManager = null;
        }
    }

    @Override
    public void start() {
        try {
            cancellationSignal = new CancellationSignal();
            // No crypto object is passed and flags are 0, so success only reports a finger match
            // and unlocks no key.
            fingerprintManager.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    if (callback != null) {
                        String errorString = errString != null ? errString.toString() : "";
                        callback.onError(errMsgId, errorString);
                    }
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    if (callback != null) {
                        String helpStr = helpString != null ? helpString.toString() : "";
                        callback.onHelp(helpMsgId, helpStr);
                    }
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                    if (callback != null) {
                        callback.onSucceeded();
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            }, null);
        } catch (Exception e) {
            // Also reached when fingerprintManager is null, since the authenticate call then
            // throws.
            stop();
            if (callback != null) {
                callback.onError(10001, activity.getString(R.string.unable_user_fingerprint));
            }
        }
    }

    /**
     * Exceptions from cancel are printed and swallowed, so stop never throws.
     */
    @Override
    public void stop() {
        try {
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
                cancellationSignal = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAvailable() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    @Override
    public boolean hasEnrolled() {
        return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
    }
}
