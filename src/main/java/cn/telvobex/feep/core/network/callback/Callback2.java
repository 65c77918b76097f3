/*
 * Lifecycle of a request callback: pre-execute and failure hooks, cancellation and a key.
 */
package cn.telvobex.feep.core.network.callback;

import cn.telvobex.feep.core.network.RequestError;

public interface Callback2<T> {
    void onPreExecute();

    void onFailure(RequestError error);

    boolean isCanceled();

    void cancel();

    int key();
}
