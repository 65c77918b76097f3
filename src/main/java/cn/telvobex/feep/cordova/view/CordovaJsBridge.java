package cn.telvobex.feep.cordova.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.telvobex.feep.commonality.bean.JSControlInfo;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.JsonHelper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Web view of a server form page. The page posts its state to window.FEBridge.postMessage(json)
 * with an actionType (0 checked, 1 sent, "close" closed); commands go to the page through
 * window.feReceive(json).
 */
public class CordovaJsBridge extends WebView {

    public static final String BRIDGE_NAME = "FEBridge";
    public static final String ACTION_CLOSE = "close";

    public interface FormControlListener {
        void onFormSent(JSControlInfo controlInfo);

        void onFormLoaded(JSControlInfo controlInfo);

        void onFormClosed(JSControlInfo controlInfo);

        void onFormChecked(JSControlInfo controlInfo);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FormControlListener formControlListener;

    public CordovaJsBridge(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public CordovaJsBridge(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(this, BRIDGE_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (formControlListener != null) {
                    formControlListener.onFormLoaded(new JSControlInfo());
                }
            }
        });
    }

    public void setFormControlListener(FormControlListener listener) {
        this.formControlListener = listener;
    }

    public void loadFormUrl(String url) {
        loadUrl(url);
    }

    public void sendToJavascript(String properties) {
        evaluateJavascript("window.feReceive && window.feReceive(" + properties + ")", null);
    }

    /**
     * Results of screens the page opened; the page gets the request and result codes.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JsonObject result = new JsonObject();
        result.addProperty("requestCode", requestCode);
        result.addProperty("resultCode", resultCode);
        sendToJavascript(result.toString());
    }

    @JavascriptInterface
    public void postMessage(final String message) {
        handler.post(() -> dispatch(message));
    }

    void dispatch(String message) {
        if (formControlListener == null) {
            return;
        }
        JsonObject json = new JsonParser().parse(message).getAsJsonObject();
        JSControlInfo controlInfo = JsonHelper.getInstance().fromJson(message, JSControlInfo.class);
        String action = json.has("actionType") ? json.get("actionType").getAsString() : "";
        if (ACTION_CLOSE.equals(action)) {
            formControlListener.onFormClosed(controlInfo);
        } else if (String.valueOf(FEEnum.JSActionType.JSActionTypeCheck.getValue()).equals(action)) {
            formControlListener.onFormChecked(controlInfo);
        } else if (String.valueOf(FEEnum.JSActionType.JSActionTypeSend.getValue()).equals(action)) {
            formControlListener.onFormSent(controlInfo);
        }
    }
}
