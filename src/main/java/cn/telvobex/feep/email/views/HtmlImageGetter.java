/*
 * Supplies drawables for img elements met by Html.fromHtml. getDrawable returns an empty
 * ProxyDrawable at once and starts an ImageLoadTask, which downloads and decodes the image on a
 * background thread and then, on the UI thread, puts it inside that proxy and re-sets the
 * EditText's text so the new size is laid out. Sources that do not start with "http" are resolved
 * against baseUri, and those that also do not start with "//" are sent with the cookie stored for
 * the static cookieBaseUrl. The task holds only weak references, so a pending download does not
 * keep the getter, view or proxy alive.
 */
package cn.telvobex.feep.email.views;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;

import cn.telvobex.feep.core.common.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

// 通过Html.fromHtml把img元素转换成drawable对象
public class HtmlImageGetter implements Html.ImageGetter {
    /**
     * Static, so it is shared by every instance: the last constructor call with a non-null baseUrl
     * sets it, and openStream reads it for cookie lookup.
     */
    public static String cookieBaseUrl;
    private EditText editText;
    private boolean fitToView = false;
    /**
     * Stays null when the constructor gets a null baseUrl, which sends relative sources down the
     * plain URI.create branch in openStream.
     */
    private URI baseUri;

    /**
     * With a null baseUrl, relative sources are parsed on their own and cookieBaseUrl keeps its
     * earlier value.
     */
    public HtmlImageGetter(EditText target, String baseUrl) {
        this.editText = target;
        if (baseUrl != null) {
            // URI.create throws IllegalArgumentException for a malformed baseUrl, so construction
            // fails before cookieBaseUrl is changed.
            this.baseUri = URI.create(baseUrl);
            cookieBaseUrl = baseUrl;
        }
    }

    /**
     * Html.fromHtml calls this once per img and uses the returned drawable immediately; the proxy
     * has no bounds yet, so the image takes no space until its task finishes, and every call
     * starts its own download.
     */
    @Override
    public Drawable getDrawable(String source) {
        Logger.logDebug("GetDrawable resource = " + source);
        ProxyDrawable proxyDrawable = new ProxyDrawable();
        ImageLoadTask imageLoadTask = new ImageLoadTask(proxyDrawable, this, editText, fitToView);
        imageLoadTask.execute(source);
        return proxyDrawable;
    }

    /**
     * Draws nothing until applyDrawable stores the decoded image in drawable and gives the proxy
     * the same scaled bounds, after which drawing is delegated to it.
     */
    public class ProxyDrawable extends BitmapDrawable {
        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Static, so it holds no implicit reference to the outer getter; every outside object it needs
     * is reached through a WeakReference that may already be cleared.
     */
    private static class ImageLoadTask extends AsyncTask<String, Void, Drawable> {
        private final WeakReference<ProxyDrawable> drawableRef;

        private final WeakReference<HtmlImageGetter> htmlGetterRef;

        private final WeakReference<View> viewRef;

        private String url;

        private boolean fitToView;

        /**
         * Written by loadDrawable on the background thread and read by applyDrawable in
         * onPostExecute; AsyncTask makes the background write visible on the UI thread.
         */
        private float scale;

        public ImageLoadTask(ProxyDrawable proxy, HtmlImageGetter getter, View view, boolean fitToView) {
            this.drawableRef = new WeakReference<ProxyDrawable>(proxy);
            this.htmlGetterRef = new WeakReference<HtmlImageGetter>(getter);
            this.viewRef = new WeakReference<View>(view);
            this.fitToView = fitToView;
        }

        @Override
        protected Drawable doInBackground(String... sources) {
            // Only the first source is loaded; getDrawable passes exactly one.
            url = sources[0];
            return loadDrawable(url);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            applyDrawable(result);
        }

        protected void applyDrawable(Drawable result) {
            if (result != null) {
                ProxyDrawable proxy = drawableRef.get();
                if (proxy != null) {
                    // The proxy gets the same size as the inner drawable: a 100x50 image with the
                    // default scale 4 gets bounds 0,0,400,200.
                    proxy.setBounds(0, 0,
                            (int) (result.getIntrinsicWidth() * scale),
                            (int) (result.getIntrinsicHeight() * scale));
                    proxy.drawable = result;

                    HtmlImageGetter getter = htmlGetterRef.get();
                    if (getter != null) {
                        getter.editText.invalidate();
                        // Setting the EditText's own text again makes it lay out the spans anew,
                        // so the proxy's new bounds are measured; invalidate alone would only
                        // redraw at the old size.
                        getter.editText.setText(getter.editText.getText());
                    }
                }
            }
        }

        public Drawable loadDrawable(String url) {
            Drawable d = null;
            InputStream in = null;
            try {
                in = openStream(url);
                // A null stream or undecodable data either throws or leaves d null, and the
                // setBounds call below then throws; every such case ends in the catch, so the task
                // yields null and applyDrawable does nothing.
                d = Drawable.createFromStream(in, "src");
                scale = computeScale(d);
                d.setBounds(0, 0,
                        (int) (d.getIntrinsicWidth() * scale),
                        (int) (d.getIntrinsicHeight() * scale));
            } catch (Exception e) {
                // 图片打开失败时不显示图片
                d = null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return d;
        }

        /**
         * Returns 4 unless fitToView is set and the view is still reachable; then the image is
         * scaled to the view width, so a 360-pixel-wide image in a 720-pixel view gets 2.0.
         */
        private float computeScale(Drawable d) {
            float scale = 4.0f; // 默认放大4倍
            View view = viewRef.get();
            if (fitToView && view != null) {
                scale = view.getWidth() / (float) d.getIntrinsicWidth();
            }
            return scale;
        }

        /**
         * Returns null when the getter has been collected; otherwise the open stream of an
         * HttpURLConnection with 8-second connect and read timeouts.
         */
        private InputStream openStream(String url) throws IOException {
            InputStream in = null;
            HttpURLConnection connection;
            HtmlImageGetter getter = htmlGetterRef.get();
            if (getter == null) {
                return null;
            }

            URL href;
            // The prefix test also matches "https"; a source starting with "//" goes to baseUri
            // and takes its scheme, and without a base URI toURL throws because the URI is not
            // absolute.
            if (url.startsWith("http")) {
                href = new URL(url);
            } else if (getter.baseUri != null) {
                href = getter.baseUri.resolve(url).toURL();
            } else {
                href = URI.create(url).toURL();
            }

            connection = (HttpURLConnection) href.openConnection();
            connection.setConnectTimeout(1000 * 8); // 8秒超时
            connection.setReadTimeout(1000 * 8);

            // Only relative sources, not protocol-relative ones, get the cookie stored for
            // cookieBaseUrl.
            if (!url.startsWith("http") && !url.startsWith("//")) {
                final String cookie = CookieManager.getInstance().getCookie(cookieBaseUrl);
                connection.setRequestProperty("Cookie", cookie);
                connection.setDoInput(true);
                connection.setDoOutput(false);
            }

            // On failure the connection is disconnected and the IOException rethrown for
            // loadDrawable's catch; on success the caller closes the returned stream.
            try {
                in = connection.getInputStream();
            } catch (IOException e) {
                connection.disconnect();
                throw e;
            }

            return in;
        }
    }
}
