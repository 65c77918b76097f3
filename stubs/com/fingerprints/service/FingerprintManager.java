// Stand-in for the Fingerprint Cards service's FingerprintManager (com.fingerprints.service): there is no sensor, so open() finds no service.
package com.fingerprints.service;

public class FingerprintManager {

    public interface IdentifyCallback {
        void onIdentified(int fingerId, boolean result);

        void onNoMatch();
    }

    private FingerprintManager() {
    }

    public static FingerprintManager open() {
        return null;
    }

    public int[] getIds() {
        return new int[0];
    }

    public void startIdentify(IdentifyCallback callback, int[] ids) {
        throw new IllegalStateException("no fingerprint sensor");
    }

    public void release() {
    }
}
