/*
 * Callback that records its content class and routes each completed ResponseContent to
 * handleContent.
 */
package cn.telvobex.feep.core.network.callback;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.lang.reflect.ParameterizedType;

public class TypedContentCallback<T extends ResponseContent> extends ContentCallback {
    protected Class<T> contentClass;

    /**
     * Needs an anonymous or other subclass that names T, e.g. new TypedContentCallback<Foo>(){};
     * otherwise the superclass is a plain Class and the cast fails.
     */
    public TypedContentCallback() {
        this.contentClass = (Class)((ParameterizedType)this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public TypedContentCallback(Class contentClass) {
        this.contentClass = contentClass;
    }

    public void handleContent(T responseContent) {
    }

    @Override
    public void onCompleted(ResponseContent content) {
        this.handleContent((T) content);
    }

    public Class<T> getContentClass() {
        return this.contentClass;
    }
}
