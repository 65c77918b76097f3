/*
 * Support-library fragment base that sends requests through NetworkManager and splits the outcome
 * three ways. Completed replies go to onResponse, exceptions while handling them go to
 * onRequestError, and network failures go to onNetworkFailure. All three hooks are empty here for
 * subclasses to fill.
 */
package cn.renvetia.base;

import android.support.v4.app.Fragment;
import android.util.Log;

import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.TypedContentCallback;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

/**
 * Fragment 基类
 */

public class BaseYqSupportFragment extends Fragment {
    /**
     * @param responseClass 请求返回数据的类型
     */

    public <T extends ResponseContent> void sendRequest(final RequestContent request, Class<T> responseClass) {
        NetworkManager.getInstance().request(request, new TypedContentCallback(responseClass) {
            @Override
            public void onCompleted(ResponseContent response) {
                // An exception thrown from onResponse is logged and reported as onRequestError
                // with code -99 and an empty message.
                super.onCompleted(response);
                try {
                    onResponse(request, response);
                } catch (Exception e) {
                    //捕获处理响应时的异常
                    Log.e("dd", "异常了。。。", e);
                    onRequestError(request, "-99", "");
                }
            }

            @Override
            public void onFailure(RequestError requestError) {
                // Overrides onFailure without calling super, so the only failure handling is
                // whatever onNetworkFailure does in a subclass.
                onNetworkFailure(request, requestError);
            }
        });

    }


    /**
     * 请求响应，请求成功
     *
     * @param request  响应的请求对象
     * @param response 请求返回数据的响应类
     */
    protected void onResponse(RequestContent request, ResponseContent response) {

    }

    /**
     * 请求异常处理
     */
    protected void onRequestError(RequestContent request, String errorCode, String message) {
    }

    /**
     * 网络异常
     */
    protected void onNetworkFailure(RequestContent request, RequestError error) {
    }

}
