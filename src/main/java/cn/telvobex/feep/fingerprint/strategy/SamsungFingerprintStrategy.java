/*
 * Backend built on the Samsung Pass library. The constructor initializes Spass and creates
 * SpassFingerprint; if either throws, both are null and both checks return false. During
 * identification onFinished stores the event status and onCompleted turns that stored status into
 * one callback call. Any exception while starting cancels identification and reports error 10001.
 */
package cn.telvobex.feep.fingerprint.strategy;

import android.app.Activity;

import cn.telvobex.feep.fingerprint.R;
import cn.telvobex.feep.fingerprint.callback.AuthCallback;

import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;

public class SamsungFingerprintStrategy extends FingerprintStrategy {

    /**
     * Carries the status from onFinished to onCompleted, so the mapping depends on onFinished
     * running first for each attempt.
     */
    private int lastResult;

    private Spass spass;
    private SpassFingerprint spassFingerprint;

    public SamsungFingerprintStrategy(Activity activity, AuthCallback callback) {
        super(activity, callback);
        try {
            spass = new Spass();
            spass.initialize(activity);
            spassFingerprint = new SpassFingerprint(activity);
        } catch (Exception e) {
            spass = null;
            spassFingerprint = null;
        }
    }

    @Override
    public void start() {
        try {
            spassFingerprint.startIdentify(new SpassFingerprint.IdentifyListener() {
                @Override
                public void onFinished(int eventStatus) {
                    lastResult = eventStatus;
                }

                @Override
                public void onReady() {
                }

                @Override
                public void onStarted() {
                }

                @Override
                public void onCompleted() {
                    // Statuses 0 and 100 report success; 4, 9, 12, 13 and 16 report a failed
                    // match; every other status reports error code 7 with a fixed message.
                    switch (lastResult) {
                        case 0:
                        case 100:
                            if (callback != null) {
                                callback.onSucceeded();
                            }
                            break;
                        case 4:
                        case 9:
                        case 12:
                        case 13:
                        case 16:
                            if (callback != null) {
                                callback.onFailed();
                            }
                            break;
                        default:
                            if (callback != null) {
                                callback.onError(7, "尝试次数过多，请稍后重试。");
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // Also reached when spassFingerprint is null; stop then skips the cancel.
            stop();
            if (callback != null) {
                callback.onError(10001, activity.getString(R.string.unable_user_fingerprint));
            }
        }
    }

    /**
     * Exceptions from cancelIdentify are printed and swallowed, so stop never throws.
     */
    @Override
    public void stop() {
        try {
            if (spassFingerprint != null) {
                spassFingerprint.cancelIdentify();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAvailable() {
        return spass != null && spass.isFeatureEnabled(0);
    }

    @Override
    public boolean hasEnrolled() {
        return spassFingerprint != null && spassFingerprint.hasRegisteredFinger();
    }
}
