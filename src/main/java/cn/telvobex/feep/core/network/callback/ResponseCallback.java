package cn.telvobex.feep.core.network.callback;

import cn.telvobex.feep.core.network.NetworkException;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.request.ResponseContent;

/**
 * A ContentCallback that also hears a failure as a NetworkException.
 */
public abstract class ResponseCallback<T extends ResponseContent> extends ContentCallback<T> {

    public ResponseCallback() {
    }

    public ResponseCallback(Object caller) {
        super(caller);
    }

    @Override
    public void onFailure(RequestError error) {
        onFailure(new NetworkException(error));
    }

    public void onFailure(NetworkException exception) {
    }
}
