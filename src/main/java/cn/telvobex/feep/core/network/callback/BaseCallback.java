/*
 * Base for request callbacks, with a cancel flag, empty hooks and a key taken from the caller's
 * class.
 */
package cn.telvobex.feep.core.network.callback;

import cn.telvobex.feep.core.network.RequestError;

public abstract class BaseCallback<T> implements Callback2<T> {
    public static final int DEFAULT_KEY = 20161114;
    protected Class mClass;
    protected boolean isCancel;

    public BaseCallback() {
        this(new Object());
    }

    public BaseCallback(Object caller) {
        mClass = caller == null ? null : caller.getClass();
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onFailure(RequestError error) {

    }

    @Override
    public boolean isCanceled() {
        return isCancel;
    }

    @Override
    public void cancel() {
        isCancel = true;
    }

    /**
     * A null caller, or a class with no canonical name such as an anonymous one, gives
     * DEFAULT_KEY; the no-arg constructor's Object hashes "java.lang.Object".
     */
    @Override
    public int key() {
        return mClass == null || mClass.getCanonicalName() == null || mClass.getCanonicalName().equals("")
                ? DEFAULT_KEY
                : mClass.getCanonicalName().hashCode();
    }
}
