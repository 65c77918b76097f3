package cn.renvetia.support.image;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.i;

/**
 * Glide-backed loader. Views that are not ImageViews are ignored without error.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void load(View into, String url, ImageOptions options) {
        if (into instanceof ImageView) {
            ImageView imageView = (ImageView) into;
            d_2 request = i.b(imageView.getContext()).a(url);
            applyOptions(request, options).a(imageView);
        }
    }

    /**
     * Each option reaches the request only when set: -1 marks unset resources, and null marks
     * unset transition and size. The request is returned so the final call can chain on it.
     */
    private d_2 applyOptions(d_2 request, ImageOptions options) {
        if (options != null) {
            if (options.getPlaceholderRes() != -1) {
                request.a(options.getPlaceholderRes());
            }
            if (options.getErrorRes() != -1) {
                request.b(options.getErrorRes());
            }
            if (options.isCenterCrop()) {
                request.c();
            }
            // Only a true value is forwarded, so false leaves the request's default in place.
            if (options.isSkipMemoryCache()) {
                request.a(options.isSkipMemoryCache());
            }
            if (options.getTransition() != null) {
                request.a(options.getTransition());
            }
            if (options.getSize() != null) {
                request.a(options.getSize().width, options.getSize().height);
            }
        }
        return request;
    }
}
