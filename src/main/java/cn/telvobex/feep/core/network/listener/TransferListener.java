/*
 * Events of one transfer: start, progress with a done flag, success, error and cancel.
 */
package cn.telvobex.feep.core.network.listener;

public interface TransferListener {
    void onStart();

    void onProgress(long currentSize, long totalSize, boolean done);

    void onSuccess(String responseMessage);

    void onError(Throwable throwable);

    void onCancel();
}
