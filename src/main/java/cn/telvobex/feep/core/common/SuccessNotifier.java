/*
 * Wraps a download listener in a Runnable whose run invokes the listener's onStart, so the call
 * can be posted to a handler and run on that handler's thread.
 */
package cn.telvobex.feep.core.common;

import cn.telvobex.feep.core.services.FileCallbacks;

final class SuccessNotifier implements Runnable {

    private final FileCallbacks.DownloadListener callback;

    private SuccessNotifier(FileCallbacks.DownloadListener callback) {
        this.callback = callback;
    }

    static Runnable create(FileCallbacks.DownloadListener callback) {
        return new SuccessNotifier(callback);
    }

    @Override
    public void run() {
        this.callback.onStart();
    }
}
