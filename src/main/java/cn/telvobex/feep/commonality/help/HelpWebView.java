/*
 * Loads one remote image URL into a WebView, chosen by the integer "open_url" extra that the help
 * menu screens send. The number is turned into a string and used as a key into a static table.
 * bindView sets up the WebView and a progress bar that hides itself once loading reaches 100.
 * bindData reads webView and so has to run after bindView.
 */
package cn.telvobex.feep.commonality.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.telvobex.feep.core.base.component.BaseActivity;

import com.renvetia.parksonline.R;

import java.util.HashMap;
import java.util.Map;

public class HelpWebView extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;

    /**
     * Key used when there is no intent. It equals getIntExtra's default below, so a missing intent
     * and a missing extra both load entry "0".
     */
    private String urlKey = "0";

    /**
     * Filled once in the static block and only read afterwards. Keys "0" to "19" cover every
     * number the menus send: 0–3 from HelpWorkCommunicationActivity, 4–9 from
     * HelpCollaborationActivity, 10–14 from HelpCorporateCultureActivity and 15–19 from
     * HelpKnowledgeManagementActivity.
     */
    private static final Map<String, String> urlMap = new HashMap<>();

    static {
        urlMap.put("0", "http://www.help-docs.example/yf/lxr.png");
        urlMap.put("1", "http://www.help-docs.example/yf/dd.png");
        urlMap.put("2", "http://www.help-docs.example/yf/bb.png");

        urlMap.put("3", "http://www.help-docs.example/yf/xxjm.png");

        urlMap.put("4", "http://www.help-docs.example/yf/sp.png");

        urlMap.put("5", "http://www.help-docs.example/yf/hy.png");
        urlMap.put("6", "http://www.help-docs.example/yf/rc.png");

        urlMap.put("7", "http://www.help-docs.example/yf/jh.png");
        urlMap.put("8", "http://www.help-docs.example/yf/qd.png");
        urlMap.put("9", "http://www.help-docs.example/yf/crm.png");
        urlMap.put("10", "http://www.help-docs.example/yf/gg.png");
        urlMap.put("11", "http://www.help-docs.example/yf/xw.png");
        urlMap.put("12", "http://www.help-docs.example/yf/hd.png");
        urlMap.put("13", "http://www.help-docs.example/yf/tsq.png");
        urlMap.put("14", "http://www.help-docs.example/yf/yggh.png");
        urlMap.put("15", "http://www.help-docs.example/yf/wd.png");
        urlMap.put("16", "http://www.help-docs.example/yf/wj.png");
        urlMap.put("17", "http://www.help-docs.example/yf/wdfx.png");
        urlMap.put("18", "http://www.help-docs.example/yf/znss.png");
        urlMap.put("19", "http://www.help-docs.example/yf/ksfw.png");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_webview_layout);
    }

    @Override
    public void bindView() {
        super.bindView();
        progressBar = (ProgressBar) findViewById(R.id.progressh);
        webView = (WebView) findViewById(R.id.webview_layout);

        // Made visible before any load starts; the chrome client below moves it forward and
        // removes it.
        progressBar.setVisibility(View.VISIBLE);
        // The initial scale is a percentage, so pages open at 112%; wide view port lets the page
        // use its own layout width.
        webView.setInitialScale(112);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100, and the bar is removed only when it reaches exactly
                // 100.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        if (intent != null) {
            // The number becomes its decimal string, e.g. 12 → "12"; a number with no entry in
            // urlMap makes get return null.
            int num = intent.getIntExtra("open_url", 0);
            urlKey = String.valueOf(num);
        }
        webView.loadUrl(urlMap.get(urlKey));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
