/*
 * Callback whose completion hands over the raw response as a String.
 */
package cn.telvobex.feep.core.network.callback;

public abstract class StringCallback extends BaseCallback<String> {
    public StringCallback() {
    }

    public StringCallback(Object caller) {
        super(caller);
    }

    public abstract void onCompleted(String response);
}
