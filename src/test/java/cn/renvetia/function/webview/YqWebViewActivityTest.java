package cn.renvetia.function.webview;

import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.NetworkManager;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YqWebViewActivityTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void page_loadsItsUrlUnderItsTitleWithTheBridge() throws Exception {
        String url = NetworkManager.getInstance().getServerAddress() + "/zhyq/mobile/investment_index.jsp";
        YqWebViewActivity activity = Robolectric.buildActivity(YqWebViewActivity.class,
                YqWebViewActivity.newIntent(RuntimeEnvironment.getApplication(), url, "移动招商")).setup().get();

        WebView webView = (WebView) activity.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("移动招商", ((FEToolbar) activity.findViewById(R.id.toolBar)).getTitle().toString());

        YqWebViewActivity.JsBridge bridge = (YqWebViewActivity.JsBridge) shadowOf(webView).getJavascriptInterface("androidJS");
        bridge.runOnAndroidJavaScript("NEW_FORM", "{}");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void backKey_goesBackOnePage() {
        YqWebViewActivity activity = Robolectric.buildActivity(YqWebViewActivity.class,
                YqWebViewActivity.newIntent(RuntimeEnvironment.getApplication(), "about:blank", "")).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        shadowOf(webView).setCanGoBack(true);

        // WebView hands key events to its provider, so the screen's key listener is called directly.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }
}
