/*
 * Moves transfer events onto Android's main thread. Each final TransferListener method packs its
 * event into a Message with a code and posts it to a Handler bound to the main looper. The handler
 * holds the listener through a weak reference, unpacks each message and calls the matching hook.
 * Subclasses implement updateProgress and may override the other hooks, so their UI work runs on
 * the main thread whatever thread reported the transfer.
 */
package cn.telvobex.feep.core.network.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.telvobex.feep.core.network.entry.Progress;

import java.lang.ref.WeakReference;

public abstract class HandlerTransferListener implements TransferListener {
    /**
     * Created with the instance and bound to the main looper, so messages posted from any thread
     * are handled there, in the order that one thread sent them.
     */
    private HandlerTransferListener.MainThreadHandler handler = new HandlerTransferListener.MainThreadHandler(this);

    public abstract void updateProgress(long currentSize, long totalSize, boolean done);

    public void onStarted() {
    }

    public void onFailed(Throwable throwable) {
    }

    public void onSucceeded(String string) {
    }

    public void onProgressChanged(long currentSize, long totalSize) {
    }

    public void onFinished() {
    }

    @Override
    public final void onStart() {
        Message message = this.handler.obtainMessage();
        // Codes are 1 start, 2 progress, 3 success, 4 error and 6 cancel, and handleMessage
        // switches on the same numbers.
        message.what = 1;
        this.handler.sendMessage(message);
    }

    @Override
    public final void onError(Throwable throwable) {
        Message message = this.handler.obtainMessage();
        message.what = 4;
        message.obj = throwable;
        this.handler.sendMessage(message);
    }

    @Override
    public final void onProgress(long currentSize, long totalSize, boolean done) {
        Message message = this.handler.obtainMessage();
        message.what = 2;
        // A Progress object carries all three values, since a Message has only one obj slot.
        message.obj = new Progress(currentSize, totalSize, done);
        this.handler.sendMessage(message);
    }

    @Override
    public final void onCancel() {
        Message message = this.handler.obtainMessage();
        // Cancellation is posted as code 6, which the handler delivers to onFinished.
        message.what = 6;
        this.handler.sendMessage(message);
    }

    @Override
    public final void onSuccess(String responseMessage) {
        Message message = this.handler.obtainMessage();
        message.what = 3;
        message.obj = responseMessage;
        this.handler.sendMessage(message);
    }

    private class MainThreadHandler extends Handler {
        private final WeakReference<HandlerTransferListener> listenerRef;

        public MainThreadHandler(HandlerTransferListener listener) {
            super(Looper.getMainLooper());
            this.listenerRef = new WeakReference(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each case checks this reference and skips its hook when the reference has been
            // cleared.
            HandlerTransferListener listener = this.listenerRef.get();
            switch(msg.what) {
                case 1:
                    if (listener != null) {
                        listener.onStarted();
                    }
                    break;
                case 2:
                    if (listener != null) {
                        Progress progress = (Progress)msg.obj;
                        listener.updateProgress(progress.currentBytes, progress.totalBytes, progress.done);
                    }
                    break;
                case 3:
                    if (listener != null) {
                        listener.onSucceeded((String)msg.obj);
                    }
                    break;
                case 4:
                    if (listener != null) {
                        listener.onFailed((Throwable)msg.obj);
                    }
                    break;
                case 5:
                    if (listener != null) {
                        long[] longs = (long[])msg.obj;
                        listener.onProgressChanged(longs[0], longs[1]);
                    }
                    break;
                case 6:
                    if (listener != null) {
                        listener.onFinished();
                    }
                    break;
                default:
                    // Other codes fall through to Handler's own handleMessage, which does nothing.
                    super.handleMessage(msg);
            }

        }
    }
}
