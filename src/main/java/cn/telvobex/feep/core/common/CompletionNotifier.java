package cn.telvobex.feep.core.common;

import cn.telvobex.feep.core.services.FileCallbacks;

final class CompletionNotifier implements Runnable {

    private final FileCallbacks.DownloadListener callback;

    private CompletionNotifier(FileCallbacks.DownloadListener callback) {
        this.callback = callback;
    }

    static Runnable create(FileCallbacks.DownloadListener callback) {
        return new CompletionNotifier(callback);
    }

    @Override
    public void run() {
        this.callback.onStart();
    }
}
