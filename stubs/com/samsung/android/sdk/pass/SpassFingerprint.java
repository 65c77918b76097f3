// Stand-in for the Samsung Pass SDK's SpassFingerprint (com.samsung.android.sdk.pass): no sensor, no enrolled finger, identify refuses.
package com.samsung.android.sdk.pass;

import android.content.Context;

public class SpassFingerprint {

    public interface IdentifyListener {
        void onFinished(int eventStatus);

        void onReady();

        void onStarted();

        void onCompleted();
    }

    public SpassFingerprint(Context context) {
    }

    public boolean hasRegisteredFinger() {
        return false;
    }

    public void startIdentify(IdentifyListener listener) {
        throw new IllegalStateException("no fingerprint sensor");
    }

    public void cancelIdentify() {
    }
}
