/*
 * Contract for loading an image from a URL into a view, with optional display settings.
 */
package cn.renvetia.support.image;

import android.view.View;

public interface ImageLoader {

    void load(View into, String url, ImageOptions options);

}
