/*
 * Wraps a download listener and a file in a Runnable that, when run, hands the file to the
 * listener's onComplete, so the call can be queued on another thread's handler and run there.
 */
package cn.telvobex.feep.core.common;

import cn.telvobex.feep.core.services.FileCallbacks;

import java.io.File;

final class CompletionNotifier implements Runnable {

    private final FileCallbacks.DownloadListener callback;

    private final File file;

    private CompletionNotifier(FileCallbacks.DownloadListener callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    static Runnable create(FileCallbacks.DownloadListener callback, File file) {
        return new CompletionNotifier(callback, file);
    }

    @Override
    public void run() {
        this.callback.onComplete(this.file);
    }
}
