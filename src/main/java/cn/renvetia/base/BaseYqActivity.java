/*
 * Shared activity base that sends network requests, funnels each reply into onResponse or
 * onRequestError, and applies one toolbar style. sendRequest hands the request to NetworkManager
 * with a typed callback that re-dispatches when the request completes. setContentView binds the
 * toolbar from the layout right after inflation.
 */
package cn.renvetia.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.TypedContentCallback;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.support.util.ToastUtils;
import cn.renvetia.support.view.toolbar.YQToolbar;

import com.renvetia.parksonline.R;

/**
 * Activity super基类
 */

public class BaseYqActivity extends BaseActivity {

    /**
     * 发送请求
     *
     * @param request       请求
     * @param responseClass 请求返回数据的类型
     */
    public <T extends ResponseContent> void sendRequest(final RequestContent request, Class<T> responseClass) {
        NetworkManager.getInstance().request(request, new TypedContentCallback(responseClass) {
            @Override
            public void onCompleted(ResponseContent response) {
                // super runs first, then onResponse. Any exception a subclass throws while
                // handling the reply is caught and reported as error code -99 with an empty
                // message, so response and failure handling share one path.
                super.onCompleted(response);
                try {
                    onResponse(request, response);
                } catch (Exception e) {
                    //捕获处理响应时的异常
                    Log.e("dd", "异常了。。。", e);
                    onRequestError(request, "-99", "");
                }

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
        // By default the message is shown as a toast, and subclasses that call super keep this
        // behavior.
        ToastUtils.showToast(message);//默认显示toast提示
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The toolbar lookup must follow inflation, because findViewById only finds views once the
        // layout is set.
        bindToolbar();
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitleTextColor(getResources().getColor(R.color.yq_toolbar_text_color));
        toolbar.setBackgroundColor(getResources().getColor(R.color.yq_primary));
        toolbar.setLineVisibility(View.GONE);
    }

    protected void styleToolbar(YQToolbar toolbar) {
        toolbar.setTitleTextColor(getResources().getColor(R.color.yq_toolbar_text_color));
        toolbar.setBackgroundColor(getResources().getColor(R.color.yq_primary));
        toolbar.setLineVisibility(View.GONE);
    }

    protected void bindToolbar() {
        YQToolbar toolbar = (YQToolbar) findViewById(R.id.yq_toolBar);
        // Layouts without the toolbar id are allowed, and nothing is bound for them; otherwise the
        // navigation click finishes the activity.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> finish());
            styleToolbar(toolbar);

        }
    }
}
