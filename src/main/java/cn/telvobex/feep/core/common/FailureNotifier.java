/*
 * Wraps a download listener in a Runnable whose run calls the listener's onStart. FileDecryptor
 * posts one through its handler when decryption throws an Exception.
 */
package cn.telvobex.feep.core.common;

import cn.telvobex.feep.core.services.FileCallbacks;

final class FailureNotifier implements Runnable {

    private final FileCallbacks.DownloadListener callback;

    private FailureNotifier(FileCallbacks.DownloadListener callback) {
        this.callback = callback;
    }

    static Runnable create(FileCallbacks.DownloadListener callback) {
        return new FailureNotifier(callback);
    }

    @Override
    public void run() {
        this.callback.onStart();
    }
}
