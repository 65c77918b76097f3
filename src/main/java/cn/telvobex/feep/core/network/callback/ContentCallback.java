/*
 * Callback for parsed response content. The untyped onCompleted casts to T and forwards the
 * content, and a failure reaches the NetworkFailure overload only when it is a NetworkFailure.
 */
package cn.telvobex.feep.core.network.callback;

import cn.telvobex.feep.core.network.NetworkFailure;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.request.ResponseContent;

public abstract class ContentCallback<T extends ResponseContent> extends BaseCallback<T> {
    public void onCompleted(Object content) {
        onCompleted((T) (ResponseContent) content);
    }

    public ContentCallback() {
    }

    public ContentCallback(Object caller) {
        super(caller);
    }

    public abstract void onCompleted(T content);

    @Override
    public void onFailure(RequestError error) {
        // A null or any other kind of RequestError is dropped here.
        if (error instanceof NetworkFailure) {
            onFailure((NetworkFailure) error);
        }
    }

    public void onFailure(NetworkFailure failure) {
    }
}
