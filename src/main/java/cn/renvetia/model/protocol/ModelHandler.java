/*
 * A generic base for network callbacks that records the response class T and gives every callback
 * hook an empty default, so subclasses override only the hooks they need. The response class comes
 * either from the subclass's generic type argument or from the class passed to the second
 * constructor.
 */
package cn.renvetia.model.protocol;

import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.Callback2;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ModelHandler<T extends ResponseContent> implements Callback2 {

    protected Class<T> entityClass;

    /**
     * Works only when a subclass fixes T directly, e.g. new ModelHandler<FooResponse>(){} yields
     * FooResponse. A plain ModelHandler instance has Object as its generic superclass, which is a
     * Class rather than a ParameterizedType, so the cast throws ClassCastException.
     */
    public ModelHandler() {
        // 通过范型来获得实体类
        Type sType = getClass().getGenericSuperclass();
        Type[] generics = ((ParameterizedType) sType).getActualTypeArguments();
        entityClass = (Class<T>) generics[0];
    }

    /**
     * Use this constructor when the type argument cannot be read reflectively. The raw Class is
     * stored unchecked, so nothing checks that it matches T.
     */
    public ModelHandler(Class entityClass) {
        this.entityClass = entityClass;
    }

    @Override
    public void onPreExecute() {

    }

    public void onCompleted(Object content) {

    }

    @Override
    public void onFailure(RequestError requestError) {

    }

    /**
     * Always reports not cancelled, and cancel() does nothing, so a handler cannot be cancelled
     * unless a subclass overrides both methods.
     */
    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public void cancel() {

    }

    /**
     * Every handler returns key 0 unless a subclass overrides this method.
     */
    @Override
    public int key() {
        return 0;
    }
}
