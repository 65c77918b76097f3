/*
 * Glide-backed ImageLoader that builds a request for a URL, applies any options from ImageOptions,
 * and starts the load into the target view. Options are added to the request before into() is
 * called, because into() starts the load.
 */
package cn.renvetia.support.image;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void load(View into, String url, ImageOptions options) {
        // Views that are not ImageViews are ignored, with no load and no error.
        if (into instanceof ImageView) {
            ImageView imageView = (ImageView) into;
            DrawableRequestBuilder<String> request = Glide.with(imageView.getContext()).load(url);
            applyOptions(request, options).into(imageView);
        }
    }

    /**
     * Returns the same builder it was given after mutating it, so the caller can chain into(). A
     * null options object leaves the request untouched.
     */
    private DrawableRequestBuilder<String> applyOptions(DrawableRequestBuilder<String> request, ImageOptions options) {
        if (options != null) {
            // A value of -1 marks the placeholder as unset, and the same sentinel is used for the
            // error drawable below.
            if (options.getPlaceholderRes() != -1) {
                request.placeholder(options.getPlaceholderRes());
            }
            if (options.getErrorRes() != -1) {
                request.error(options.getErrorRes());
            }
            if (options.isCenterCrop()) {
                request.centerCrop();
            }
            if (options.isSkipMemoryCache()) {
                request.skipMemoryCache(options.isSkipMemoryCache());
            }
            if (options.getTransition() != null) {
                request.animate(options.getTransition());
            }
            // override() makes Glide decode at exactly this width and height rather than the
            // view's measured size.
            if (options.getSize() != null) {
                request.override(options.getSize().width, options.getSize().height);
            }
        }
        return request;
    }
}
