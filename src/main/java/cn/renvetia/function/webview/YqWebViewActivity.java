/*
 * Shows a web page in a WebView under a titled toolbar and lets the page's script call back into
 * the app. newIntent packs the URL and title as extras. onCreate configures the WebView, loads the
 * URL and makes the back key walk the page history first. Script calls on the androidJS bridge are
 * turned into Intents by WebIntentRouter and started here. When the message_page extra is true,
 * leaving the screen reports RESULT_OK to the caller.
 */
package cn.renvetia.function.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.renvetia.base.BaseYqActivity;

import com.renvetia.parksonline.R;

public class YqWebViewActivity extends BaseYqActivity {
    public static String extraUrl = "Content_url";
    private static String extraTitle = "title";
    private static String extraHiddenToolbar = "hidden_toolbar";
    private static String extraMessagePage = "message_page";

    /**
     * SINGLE_TOP means a launch while this screen is already on top reuses it instead of stacking
     * a second copy.
     */
    public static Intent newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, YqWebViewActivity.class);
        intent.putExtra(extraUrl, url);
        intent.putExtra(extraTitle, title);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * The title comes from the title extra; the colors and the hidden bottom line are applied only
     * on API 19 and above.
     */
    protected void toolBar(FEToolbar toolbar) {
        String title = getIntent().getStringExtra(extraTitle);
        toolbar.setTitle(title);
        if (Build.VERSION.SDK_INT >= 19) {
            toolbar.setTitleTextColor(getResources().getColor(R.color.yq_toolbar_text_color));
            toolbar.setBackgroundColor(getResources().getColor(R.color.yq_primary));
            toolbar.setLineVisibility(View.GONE);
        }
    }

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yq_webview_activity);
        webView = (WebView) findViewById(R.id.webview);
        configureWebView(webView);
        webView.setWebViewClient(new PageWebViewClient());
        // These settings run after configureWebView, so they win where both set a value: built-in
        // zoom controls end up enabled here.
        webView.getSettings().setBuiltInZoomControls(true);

        webView.getSettings().setSupportZoom(true);//支持缩放
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webView.getSettings().setAllowFileAccess(true);// 是否支持文件操作
        webView.getSettings().setDomStorageEnabled(true);//适应html5的一些新特性
        webView.loadUrl(getIntent().getStringExtra(extraUrl));

        // Only ACTION_DOWN is handled, so one press steps back one page; with no history the
        // listener returns false and the key falls through to onBackPressed.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean consume = false;
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                        && YqWebViewActivity.this.webView.canGoBack()) {
                    YqWebViewActivity.this.webView.goBack();
                    consume = true;
                }
                return consume;
            }
        });
    }

    /**
     * Turns caching off (app cache disabled, LOAD_NO_CACHE) so each load goes to the network,
     * enables JavaScript, and registers the chrome and page clients plus the JsBridge under the
     * name androidJS.
     */
    @SuppressLint("JavascriptInterface")
    private void configureWebView(WebView webview) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportMultipleWindows(false);
        webSettings.setNeedInitialFocus(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        String dir = getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(dir);
        webSettings.setJavaScriptEnabled(true); //支持JS脚本执行
        webSettings.setLightTouchEnabled(true);
        webSettings.setSupportZoom(true); //支持设备的缩放
        webSettings.setUseWideViewPort(false);
        webSettings.setBuiltInZoomControls(false);

        webview.setVerticalScrollbarOverlay(true);
        webview.setVerticalScrollBarEnabled(true);
        webview.requestFocusFromTouch();
        webview.setWebChromeClient(new AlertChromeClient());
        webview.setWebViewClient(new PageWebViewClient());
        webview.addJavascriptInterface(new JsBridge(), "androidJS"); //将自定义内部类中的方法暴露给JS
    }

    @Override
    public void onBackPressed() {
        // Only a launch that set message_page to true gets RESULT_OK; otherwise the default result
        // is left unchanged.
        if (getIntent().getBooleanExtra(extraMessagePage, false)) {
            setResult(Activity.RESULT_OK, null);
        }

        super.onBackPressed();
    }

    public class JsBridge {
        @JavascriptInterface
        public void runOnAndroidJavaScript(String funName, String data) {
            // When route returns null, nothing is started.
            Intent intent = WebIntentRouter.route(YqWebViewActivity.this, funName, data);
            if (intent != null) {
                YqWebViewActivity.this.startActivity(intent);
            }
        }

        @JavascriptInterface
        public void onSumResult(int result) {

        }
    }

    /**
     * Confirms every alert at once and returns true, so no alert dialog is shown and the page
     * script continues immediately.
     */
    public class AlertChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView webView, String message, String result, final JsResult jsResult) {
            jsResult.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Returning true after loadUrl keeps every link navigation inside this WebView instead of
     * handing it to another app.
     */
    public class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d("dd", "网页加载成功！！！！！！");
        }
    }

}
